package com;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AppManagerHolder {
    public static AppManagerHolder instance = new AppManagerHolder();
    @Nullable
    public AppManager manager = null;

    /**
     * Lazy singleton guarded by the holder's lock. The application context is preferred so the
     * manager does not hold an activity; only the first caller's context is used.
     */
    @NonNull
    public static AppManager getManager(@NonNull Context context) {
        AppManagerHolder holder = instance;
        AppManager manager;
        synchronized (holder) {
            if (holder.manager == null) {
                if (context.getApplicationContext() != null) {
                    context = context.getApplicationContext();
                }
                holder.manager = new AppManager(context);
            }
            manager = holder.manager;
        }
        return manager;
    }
}
