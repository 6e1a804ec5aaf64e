/*
 * Shows the device's last known position on an osmdroid map and lets a broadcast switch its tile
 * source. initData loads the osmdroid settings, creates the loading dialog, calls the setupMapView
 * hook, then gets the location, sensor and handler services and registers the map type receiver.
 * The receiver and updateLocation read mapView and mapController, which are only assigned outside
 * this class. updateLocation picks the most accurate last known fix, converts it and redraws one
 * position marker. The orientation listener rotates that marker and is registered in onResume and
 * removed in onPause.
 */
package com.torteren.number.tracker.mobile.locator.callerid.base;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.torteren.number.tracker.mobile.locator.callerid.R;
import com.LoadingDialog;
import com.AppConfig;
import com.CoordinateUtils;
import com.MapSingleton;

import java.util.List;

import org.osmdroid.api.IMapController;
import org.osmdroid.config.Configuration;
import org.osmdroid.tileprovider.tilesource.TileSourceFactory;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;

public abstract class BaseOpenStreetMapActivity extends BaseActivity implements
        ActivityCompat.OnRequestPermissionsResultCallback {
    /**
     * When true, each successful updateLocation recenters the map on the fix at zoom 15.
     */
    public boolean followLocation = true;
    public MapView mapView;
    public MapTypeReceiver mapTypeReceiver;
    /**
     * The single position marker; updateLocation replaces it and the orientation listener rotates
     * it.
     */
    public Marker locationOverlay;
    public GeoPoint currentPoint;
    public IMapController mapController;
    public LoadingDialog progressDialog;
    public LocationManager locationManager;
    public Handler handler;
    public Runnable pendingRunnable;
    public final SensorEventListener orientationListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            // values[0] of the orientation sensor is the azimuth in degrees, so an azimuth of 90
            // sets a marker rotation of 270.
            if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {
                float azimuth = event.values[0]; // 获取当前方向角度
                if (locationOverlay != null) {
                    locationOverlay.setRotation(360 - azimuth); // 设置图标的旋转角度
                }
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };
    public SensorManager sensorManager;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Loading the osmdroid configuration before setupMapView means any map view created there
        // reads its settings from the "data" preferences.
        Configuration.getInstance().load(this, getSharedPreferences("data", Context.MODE_PRIVATE));

        progressDialog = new LoadingDialog(this);
        setupMapView();
        initLocationManager();

        handler = new Handler();
        this.sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        this.mapTypeReceiver = new MapTypeReceiver();
        // Registered here and unregistered in onDestroy, so the two calls stay paired only when
        // initData has run.
        registerReceiver(mapTypeReceiver, new IntentFilter("map_type_broadcast"));
    }

    /**
     * Empty hook that initData calls after the loading dialog exists and before the location
     * manager is obtained.
     */
    public void setupMapView() {

    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Only enabled providers are queried, and each provider's cached fix is read; no new location
     * request is made.
     */
    public void updateLocation() {
        Location bestLocation = null;
        if (locationManager != null) {
            @SuppressLint("MissingPermission") List<String> providers = locationManager.getProviders(true);

            // An empty provider list skips the loop, so bestLocation stays null and the failure
            // toast is shown. A missing permission shows the notice once and leaves the loop, with
            // the same result.
            for (String provider : providers) {
                // Without a location permission a notice is shown and no provider is queried.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, R.string.permission_setting, Toast.LENGTH_SHORT).show();
                    break;
                }
                @SuppressLint("MissingPermission") Location location = locationManager.getLastKnownLocation(provider);
                // A smaller getAccuracy value is better, so a 5 m fix beats a 30 m fix and
                // replaces it.
                if (location != null && (bestLocation == null || location.getAccuracy() < bestLocation.getAccuracy())) {
                    bestLocation = location;
                }
            }

            if (bestLocation != null) {
                // Index 0 of the converted array is written back as latitude and index 1 as
                // longitude.
                double[] ll = CoordinateUtils.convert(bestLocation.getLatitude(), bestLocation.getLongitude());
                bestLocation.setLatitude(ll[0]);
                bestLocation.setLongitude(ll[1]);
            }
        }

        // Reset before the check, so a failed lookup leaves no point from an earlier call.
        currentPoint = null;
        if (bestLocation != null) {
            double[] ll = {
                    bestLocation.getLatitude(), bestLocation.getLongitude()
            };
            currentPoint = new GeoPoint(ll[0], ll[1]);
        }

        if (currentPoint != null) {
            dismissProgressDialog();
            try {
                if (mapView != null) {
                    // 删除之前的定位覆盖物
                    if (locationOverlay != null) {
                        // Removing the old marker first keeps one position marker on the map
                        // across repeated calls.
                        mapView.getOverlays().remove(locationOverlay);
                    }

                    // 如果地图视图和当前位置都存在，创建一个新的当前位置覆盖物
                    if (mapView != null && currentPoint != null) {
                        locationOverlay = new Marker(mapView);
                        locationOverlay.setPosition(currentPoint);
                        // Anchoring at the icon's center places the fix in the middle of the icon,
                        // which the sensor rotation then turns.
                        locationOverlay.setAnchor(0.5f, 0.5f);
                        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_common_current_location);
                        BitmapDrawable locationMarker = new BitmapDrawable(bitmap);
                        locationOverlay.setIcon(locationMarker);
                        // 将覆盖物添加到地图视图
                        mapView.getOverlays().add(locationOverlay);

                        // 如果 followLocation 为真，则将地图中心设置为当前位置并放大
                        if (followLocation) {
                            mapController.setCenter(currentPoint);
                            mapController.setZoom(15);
                        }
                    }
                }
            } catch (Exception e) {
                // Any failure while drawing or centering is only printed; the dialog has already
                // been dismissed.
                e.printStackTrace();
            }
        } else {
            // No fix was found, so the dialog is closed and the failure message replaces the
            // marker update.
            dismissProgressDialog();
            Toast.makeText(this, getString(R.string.failed_to_locate), Toast.LENGTH_SHORT).show();
        }
    }

    public void initLocationManager() {
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
    }

    public void showProgressDialog() {
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // make sure the shared map instance exists
        synchronized (MapSingleton.class) {
            if (MapSingleton.instance == null) {
                MapSingleton.instance = new MapSingleton();
            }
        }
        unregisterReceiver(mapTypeReceiver);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops orientation callbacks while the activity is not in the foreground; onResume
        // registers the listener again.
        sensorManager.unregisterListener(orientationListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        sensorManager.registerListener(orientationListener, sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION), SensorManager.SENSOR_DELAY_NORMAL);


        // A local manager is fetched here, so the locationManager field is not touched.
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (locationManager != null) {
            // The provider state is read, but the result is discarded.
            locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        }
    }

    public class MapTypeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra stores 0. Values other than 1, 2 or 3 still overwrite
            // CURRENT_VERSION but leave the tile source unchanged.
            AppConfig.CURRENT_VERSION = intent.getIntExtra("map_type", 0);
            if (mapView != null) {
                // 1 selects the street tiles, 2 the satellite tiles and 3 the topographic tiles;
                // the map view is only changed when it exists.
                switch (AppConfig.CURRENT_VERSION) {
                    case 1:
                        mapView.setTileSource(TileSourceFactory.MAPNIK);
                        break;
                    case 2:
                        mapView.setTileSource(TileSourceFactory.USGS_SAT);
                        break;
                    case 3:
                        mapView.setTileSource(TileSourceFactory.USGS_TOPO);
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
