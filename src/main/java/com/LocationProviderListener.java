package com;

import android.location.GpsStatus;
import android.location.LocationManager;

/**
 * Also offers a static helper that picks a location provider.
 */
public class LocationProviderListener implements GpsStatus.Listener
{

  public static final String TAG = LocationProviderListener.class.getSimpleName ();

  /**
   * Returns the first enabled provider among network, gps and passive, or null if none is enabled.
   */
  public static String getBestProvider (LocationManager locationManager)
  {
    // The order sets the preference: network wins over gps when both are enabled.
    String provider = "network";
    if (!locationManager.isProviderEnabled (provider))
    {
      provider = "gps";
      if (!locationManager.isProviderEnabled (provider))
      {
        provider = "passive";
        if (!locationManager.isProviderEnabled (provider))
        {
          provider = null;
        }
      }
    }
    return provider;
  }

  @Override
  public void onGpsStatusChanged (int event)
  {
    // Only satellite status events are handled. Other events return without effect.
    switch (event)
    {
      case GpsStatus.GPS_EVENT_SATELLITE_STATUS:
        // Satellite status events need no further action here.
        break;
    }
  }
}
