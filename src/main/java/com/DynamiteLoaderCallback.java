package com;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

/**
 * Each method passes its arguments unchanged to a static DynamiteModule method and returns that
 * result.
 */
public final class DynamiteLoaderCallback implements DynamiteModule.b.a {
    @Override
    public final int a(Context context, String str, boolean z) throws DynamiteModule.a {
        return DynamiteModule.e(context, str, z);
    }

    @Override
    public final int b(Context context, String str) {
        return DynamiteModule.a(context, str);
    }
}
