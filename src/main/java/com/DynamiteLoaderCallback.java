/*
 * Implements the DynamiteModule version lookup by passing each call, with the same arguments,
 * straight to a static DynamiteModule method. zzb may propagate LoadingException, and zza returns
 * getLocalVersion for the named module.
 */
package com;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class DynamiteLoaderCallback implements DynamiteModule.VersionPolicy.IVersions {
    @Override
    public final int zzb(Context context, String str, boolean z) throws DynamiteModule.LoadingException {
        return DynamiteModule.zza(context, str, z);
    }

    @Override
    public final int zza(Context context, String str) {
        return DynamiteModule.getLocalVersion(context, str);
    }
}
