package com;

import android.app.Activity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * (Misnamed) registry of the "lt" network's per-screen ad slots: the slots of each screen class
 * and the screens whose slots load with it. BaseActivity hands a new screen's slots to handle.
 */
public class PermissionRouter {
    public static final PermissionRouter INSTANCE = new PermissionRouter();
    public final Map<Class<?>, List<PermissionRequest>> requestMap = new HashMap<>();
    public final Map<Class<?>, List<Class<?>>> linkedClasses = new HashMap<>();

    public static PermissionRouter getInstance() {
        return INSTANCE;
    }

    /** Starts a load for every slot that is not loading or loaded. */
    public void handle(Activity activity, List<PermissionRequest> requests) {
        for (PermissionRequest request : requests) {
            if (request.placement.state == -1 || request.placement.state == 2) {
                LtAdManager.getInstance().load(activity.getApplicationContext(), request.placement);
            }
        }
    }
}
