/*
 * Its constructor takes a non-null LocationSettingsResult and keeps no fields.
 */
package com;

import androidx.annotation.NonNull;

import com.google.android.gms.location.LocationSettingsResult;

public class LocationSettingsResultHandler {

    public LocationSettingsResultHandler(@NonNull LocationSettingsResult result) {

    }

}
