package com;

import android.content.Context;

/** The app-wide manager that {@link AppManagerHolder} keeps; holds the context it was made with. */
public class AppManager {
    public final Context context;

    public AppManager(Context context) {
        this.context = context;
    }
}
