package com;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class DynamiteLoader implements DynamiteModule.b {
    public DynamiteLoader() {
    }

    /**
     * A nonzero result from the first query sets c to 1. Otherwise the second query is tried, and
     * a nonzero result sets c to -1; if both are zero, c keeps its default.
     */
    @Override
    public final DynamiteModule.b.b_2 a(Context context, String str, DynamiteModule.b.a versions) throws DynamiteModule.a {
        DynamiteModule.b.b_2 result = new DynamiteModule.b.b_2();
        result.b = versions.a(context, str, true);
        if (result.b != 0) {
            result.c = 1;
        } else {
            result.a = versions.b(context, str);
            if (result.a != 0) {
                result.c = -1;
            }
        }
        return result;
    }
}
