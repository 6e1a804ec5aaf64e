/*
 * Creates one PackageManagerWrapper on first use and returns that same wrapper on every later
 * call, whatever context the caller passes.
 */
package com;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.common.wrappers.PackageManagerWrapper;

public class AppManagerHolder {
    public static AppManagerHolder instance = new AppManagerHolder();
    @Nullable
    public PackageManagerWrapper manager = null;

    @NonNull
    public static PackageManagerWrapper getManager(@NonNull Context context) {
        AppManagerHolder holder = instance;
        PackageManagerWrapper manager;
        // Locking the shared instance keeps two concurrent first calls from each building a
        // wrapper.
        synchronized (holder) {
            if (holder.manager == null) {
                // Prefers the application context so the wrapper does not hold an activity; the
                // given context is used only when that is null.
                if (context.getApplicationContext() != null) {
                    context = context.getApplicationContext();
                }
                holder.manager = new PackageManagerWrapper(context);
            }
            manager = holder.manager;
        }
        return manager;
    }
}
