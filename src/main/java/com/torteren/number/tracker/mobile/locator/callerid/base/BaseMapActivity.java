/*
 * Map screen base that shows the device's best last-known position as a marker, which turns with
 * the orientation sensor. initData creates the system services and receivers when
 * BaseActivity.onCreate calls it. onResume registers the sensor listener and two receivers, while
 * onPause and onDestroy release them. onMapReady places the marker, then starts location updates
 * through LocationUpdateListener2 if location permission is held and the network provider is on. A
 * map-type broadcast stores the new type in AppConfig.CURRENT_VERSION and applies it to the map.
 */
package com.torteren.number.tracker.mobile.locator.callerid.base;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.LocationProviderListener;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.LocationUpdateListener2;
import com.torteren.number.tracker.mobile.locator.callerid.R;
import com.AppConfig;
import com.CoordinateUtils;

@SuppressWarnings("deprecation")
public class BaseMapActivity extends BaseActivity implements OnMapReadyCallback, ActivityCompat.OnRequestPermissionsResultCallback, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

  public Handler handler;

  public SensorManager sensorManager;

  /**
   * Null until onMapReady, so the receiver and sensor paths check it before use.
   */
  public GoogleMap googleMap;

  public LocationManager locationManager;

  public BroadcastReceiver cancelJumpReceiver;

  /**
   * Replaced whenever onMapReady redraws the position; the sensor listener rotates whichever
   * marker is current.
   */
  public Marker currentMarker;

  public LatLng currentLocation;

  /**
   * Kept so that onMapReady can drop a previous registration before adding a new one, and
   * onDestroy can stop updates.
   */
  private LocationUpdateListener2 locationUpdateListener;

  @SuppressLint("MissingPermission")
  @Override
  public void onMapReady(GoogleMap googleMap) {
    this.googleMap = googleMap;
    // The built-in location layer and button stay off; the position is shown only by the custom
    // marker.
    googleMap.setMyLocationEnabled(false);
    UiSettings uiSettings = googleMap.getUiSettings();
    uiSettings.setMyLocationButtonEnabled(false);
    // Reuses the type last stored by MapTypeReceiver, so a type chosen earlier survives a new map.
    googleMap.setMapType(AppConfig.CURRENT_VERSION);
    currentLocation = getCurrentLocation();
    if (currentLocation != null && googleMap != null) {
      double latitude = currentLocation.latitude;
      double longitude = currentLocation.longitude;
      boolean mapsInitialized = true;
      // If initialization fails, the error is logged and only the first camera move is skipped.
      try {
        MapsInitializer.initialize(this);
      } catch (Exception e) {
        e.printStackTrace();
        mapsInitialized = false;
      }
      // Either fine or coarse permission allows the move.
      if (mapsInitialized && (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
        googleMap.setMyLocationEnabled(false);
        googleMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(latitude, longitude)));
      }
    }
    if (currentLocation != null && googleMap != null) {
      MarkerOptions options = new MarkerOptions();
      options.position(currentLocation);
      options.anchor(0.5f, 0.5f);
      options.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_common_current_location));
      currentMarker = googleMap.addMarker(options);
      // Centers on the same point at zoom 13, whether or not the move above happened.
      googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLocation, 13f));
    }
    LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
    // Checked at runtime only on M and later; below M the flag stays false and the code goes on to
    // the provider check.
    final boolean state = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED;
    if (state) {
      Toast.makeText(BaseMapActivity.this, R.string.perm_basic_after_deny, Toast.LENGTH_SHORT).show();
    } else if (locationManager != null && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
      currentLocation = getCurrentLocation();
      if (currentLocation != null) {
        if (googleMap != null) {
          // The old marker is removed first, so only one marker shows after the redraw at zoom 15.
          if (currentMarker != null) {
            currentMarker.remove();
          }
          if (googleMap != null && currentLocation != null) {
            MarkerOptions options = new MarkerOptions();
            options.position(currentLocation);
            options.anchor(0.5f, 0.5f);
            options.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_common_current_location));
            currentMarker = googleMap.addMarker(options);
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLocation, 15f));
          }
        }
      } else {
        Toast.makeText(BaseMapActivity.this, getString(R.string.failed_to_locate), Toast.LENGTH_SHORT).show();
      }
      String provider = LocationProviderListener.getBestProvider(locationManager);
      if (provider != null) {
        if (locationUpdateListener != null) {
          // Removing the old listener first keeps a repeated onMapReady from leaving two
          // registrations active.
          locationManager.removeUpdates(locationUpdateListener);
        }
        locationUpdateListener = new LocationUpdateListener2(this);
        // Asks for updates no more than every 1000 ms, and only after at least 10 m of movement.
        locationManager.requestLocationUpdates(provider, 1000, 10, locationUpdateListener);
      }
    } else {
      Toast.makeText(BaseMapActivity.this, getString(R.string.failed_to_locate), Toast.LENGTH_SHORT).show();
    }
  }

  public BroadcastReceiver mapTypeReceiver;

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
    locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
    mapTypeReceiver = new MapTypeReceiver();
    handler = new Handler();
    cancelJumpReceiver = new CancelJumpReceiver();
  }

  public LatLng getCurrentLocation() {
    Location location = null;
    // Only enabled providers are queried; if none returns a fix, the method returns null.
    for (String provider : locationManager.getProviders(true)) {
      // Without either permission, each provider shows a toast and is skipped, so several
      // providers mean several toasts.
      final boolean state = ContextCompat.checkSelfPermission(BaseMapActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(BaseMapActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED;
      if (state) {
        Toast.makeText(BaseMapActivity.this, R.string.permission_setting, Toast.LENGTH_SHORT).show();
        continue;
      }
      Location l = locationManager.getLastKnownLocation(provider);
      if (l == null) {
        continue;
      }
      // The smaller accuracy radius wins; for example, an 8 m fix replaces a 40 m one.
      if (location == null || l.getAccuracy() < location.getAccuracy()) {
        location = l;
      }
    }
    if (location != null) {
      // The best fix goes through CoordinateUtils.transform, and its two results are written back
      // as latitude and longitude.
      double[] location_double = CoordinateUtils.transform(location.getLatitude(), location.getLongitude());
      location.setLatitude(location_double[0]);
      location.setLongitude(location_double[1]);
    }
    return location != null ? new LatLng(location.getLatitude(), location.getLongitude()) : null;
  }

  @Override
  public void onPointerCaptureChanged(boolean hasCapture) {

  }

  @Override
  public void onConnected(@Nullable Bundle bundle) {

  }

  @Override
  public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

  }

  @Override
  public void onConnectionSuspended(int i) {

  }

  public class MapTypeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
      // A missing extra gives 0, which is still stored and applied.
      int type = intent.getIntExtra("map_type", 0);
      AppConfig.CURRENT_VERSION = type;
      if (googleMap != null) {
        googleMap.setMapType(type);
      }
    }
  }

  public SensorEventListener sensorListener = new SensorEventListener() {
    @Override
    public void onSensorChanged(SensorEvent event) {
      if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {
        // For the orientation sensor, values[DATA_X] is the azimuth in degrees, so the marker
        // turns with the device heading.
        float x = event.values[SensorManager.DATA_X];
        if (null != currentMarker) {
          currentMarker.setRotation(x);
        }
      }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
  };

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // On return with request code 45152, a toast confirms only if the network provider is now
    // enabled.
    if (requestCode == 45152) {
      LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
      boolean gpsEnabled = locationManager
              .isProviderEnabled(LocationManager.NETWORK_PROVIDER);
      if (gpsEnabled) {
        Toast.makeText(BaseMapActivity.this, R.string.location_service_is_enabled, Toast.LENGTH_SHORT).show();
      }
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    unregisterReceiver(cancelJumpReceiver);
    if (locationUpdateListener != null && locationManager != null) {
      locationManager.removeUpdates(locationUpdateListener);
      locationUpdateListener = null;
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    // Mirrors the sensor and map-type registrations made in onResume.
    sensorManager.unregisterListener(sensorListener);
    unregisterReceiver(mapTypeReceiver);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Registered at normal delay while the activity is resumed, so the marker rotates only while
    // it is visible.
    sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION), SensorManager.SENSOR_DELAY_NORMAL);
    IntentFilter mapIntentFilter = new IntentFilter();
    mapIntentFilter.addAction("map_type_broadcast");
    registerReceiver(mapTypeReceiver, mapIntentFilter);
    IntentFilter cancelIntentFilter = new IntentFilter();
    cancelIntentFilter.addAction("CANCEL_JUMP_TO_MAPS_BROADCAST");
    registerReceiver(cancelJumpReceiver, cancelIntentFilter);
  }

  /**
   * Cancel Jump to maps receiver
   */
  public class CancelJumpReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
  }

}
