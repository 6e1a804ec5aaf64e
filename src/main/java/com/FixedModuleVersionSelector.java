package com;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

/**
 * {@link DynamiteModule.b.a} implementation that reports a fixed version.
 */
public final class FixedModuleVersionSelector implements DynamiteModule.VersionPolicy.IVersions {

    /**
     * The version this selector reports.
     */
    public final int version;

    public FixedModuleVersionSelector(int i) {
        this.version = i;
    }

    /**
     * Always reports 0, whatever context, name or flag is passed.
     */
    @Override
    public final int zzb(Context context, String str, boolean flag) {
        return 0;
    }

    @Override
    public final int zza(Context context, String str) {
        return this.version;
    }
}
