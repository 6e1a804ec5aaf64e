/*
 * A base class whose two location callbacks do nothing by default, so subclasses override only the
 * ones they need.
 */
package com;

import androidx.annotation.NonNull;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

public abstract class LocationCallbackAdapter {
  public void onLocationAvailability(@NonNull LocationAvailability locationAvailability) {}

  public void onLocationResult(@NonNull LocationResult locationResult) {}
}
