package com;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Tracks the app's open screens (BaseActivity adds and removes itself) so the exit pages can
 * close them all.
 */
public class AdController {
    public static final AdController INSTANCE = new AdController();
    public static final AdController instance = INSTANCE;
    public final List<Activity> activities = new ArrayList<>();

    /** Exits the app: finishes every tracked screen. */
    public void show() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }
}
