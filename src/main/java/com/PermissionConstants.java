/*
 * Lists the coarse and fine location permissions so they can be requested together as one array.
 */
package com;

public class PermissionConstants {
    public static final String[] LOCATION_PERMISSIONS = new String[] {
            "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION"
    };
}
