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

import com.AltTileSources;
import com.MapTileSources;
import com.MapControllerApi;
import com.MapController;
import com.MapConfig;
import com.MapConfigApi;
import com.torteren.number.tracker.mobile.locator.callerid.R;
import com.MapMarker;
import com.LoadingDialog;
import com.CallUtils;
import com.AppConfig;
import com.CoordinateUtils;
import com.MapSingleton;
import com.AppUtils;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;

public abstract class BaseOpenStreetMapActivity extends BaseActivity implements
        ActivityCompat.OnRequestPermissionsResultCallback {
    public boolean followLocation = true;
    public MapView mapView;
    public MapTypeReceiver mapTypeReceiver;
    public MapMarker locationOverlay;
    public GeoPoint currentPoint;
    public MapControllerApi mapController;
    public LoadingDialog progressDialog;
    public LocationManager locationManager;
    public Handler handler;
    public Runnable pendingRunnable;
    public final SensorEventListener orientationListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {
                float azimuth = event.values[0]; // 获取当前方向角度
                if (locationOverlay != null) {
                    // Turns the compass heading into the icon rotation. The azimuth is in 0..360,
                    // so 90 gives 270 and 0 gives 360.
                    locationOverlay.rotation = 360 - azimuth; // 设置图标的旋转角度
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
        {
            // Both paths are set here and then overwritten on every path of the preference block
            // below.
            MapConfigApi mapConfig = AppUtils.getMapConfig();
            File basePath = CallUtils.getOsmdroidStorageDir();
            ((MapConfig) mapConfig).osmdroidBasePath = basePath;
        }
        {
            MapConfigApi mapConfig = AppUtils.getMapConfig();
            File tileCache = CallUtils.getOsmdroidStorageDir();
            ((MapConfig) mapConfig).osmdroidTileCache = tileCache;
        }
        {
            MapConfig mapConfig = (MapConfig) AppUtils.getMapConfig();
            SharedPreferences prefs = getSharedPreferences("data", Context.MODE_PRIVATE);
            {
                // the user agent carries the package name and its version code
                String packageName = getPackageName();
                try {
                    // The result looks like "<package>/42". If the package lookup fails, the bare
                    // package name is kept.
                    packageName = packageName + "/" + getPackageManager().getPackageInfo(packageName, PackageManager.GET_META_DATA).versionCode;
                } catch (final PackageManager.NameNotFoundException e) {
                    // keep the bare package name
                }
                mapConfig.packageVersion = packageName;
                // The first run detects and saves the directories and every setting. Later runs
                // read them back, using the current config values as defaults for any missing key.
                if (!prefs.contains("osmdroid.basePath")) {
                    // try to use the external app directory by default
                    File osmdroid = mapConfig.getExternalBasePath(this);
                    File tiles = mapConfig.getExternalCachePath(this);
                    // Falls back to "osmdroid" under the internal files directory when the
                    // external directory is missing or not writable. mkdirs() creates both that
                    // directory and its "tiles" subdirectory.
                    if (!osmdroid.exists() || !AppUtils.isWritableDir(osmdroid)) {
                        // otherwise fall back to the app's internal files directory
                        osmdroid = new File(getFilesDir(), "osmdroid");
                        tiles = new File(osmdroid, "tiles");
                        tiles.mkdirs();
                    }

                    SharedPreferences.Editor edit = prefs.edit();
                    edit.putString("osmdroid.basePath", osmdroid.getAbsolutePath());
                    edit.putString("osmdroid.cachePath", tiles.getAbsolutePath());

                    edit.apply();

                    mapConfig.osmdroidBasePath = osmdroid;
                    mapConfig.osmdroidTileCache = tiles;

                    // The user agent is the bare package name, not the name with the version code
                    // stored in packageVersion.
                    mapConfig.userAgentValue = getPackageName();

                    //First run or no pref stored, then write properties to the shared preferences
                    SharedPreferences.Editor edit2 = prefs.edit();
                    // Writes the same two paths a second time, now read back from the config.
                    edit2.putString("osmdroid.basePath", mapConfig.getOsmdroidBasePath().getAbsolutePath());
                    edit2.putString("osmdroid.cachePath", mapConfig.getOsmdroidCachePath().getAbsolutePath());

                    // Debug settings
                    edit2.putBoolean("osmdroid.DebugMode", mapConfig.debugMode);
                    edit2.putBoolean("osmdroid.DebugDownloading", mapConfig.debugDownloading);
                    edit2.putBoolean("osmdroid.DebugMapView", mapConfig.debugMapView);
                    edit2.putBoolean("osmdroid.DebugTileProvider", mapConfig.debugTileProviders);

                    edit2.putBoolean("osmdroid.HardwareAcceleration", mapConfig.hardwareAcceleration);
                    edit2.putBoolean("osmdroid.TileDownloaderFollowRedirects", mapConfig.tileDownloaderFollowRedirects);

                    // User agent settings
                    edit2.putString("osmdroid.userAgentValue", mapConfig.userAgentValue);

                    Map<String, String> additionalHttpRequestProperties = mapConfig.additionalHttpRequestProperties;
                    // remove any previous values
                    for (String key : prefs.getAll().keySet()) {
                        if (key.startsWith("osmdroid.additionalHttpRequestProperty.")) {
                            edit2.remove(key);
                        }
                    }
                    // and now write the current values
                    for (Map.Entry<String, String> entry : additionalHttpRequestProperties.entrySet()) {
                        edit2.putString("osmdroid.additionalHttpRequestProperty." + entry.getKey(), entry.getValue());
                    }

                    // Map source settings
                    edit2.putLong("osmdroid.gpsWaitTime", mapConfig.gpsWaitTime);
                    edit2.putInt("osmdroid.cacheMapTileCount", mapConfig.cacheMapTileCount);
                    edit2.putInt("osmdroid.tileDownloadThreads", mapConfig.tileDownloadThreads);

                    edit2.putInt("osmdroid.tileFileSystemThreads", mapConfig.tileFileSystemThreads);
                    edit2.putInt("osmdroid.tileDownloadMaxQueueSize", mapConfig.tileDownloadMaxQueueSize);
                    edit2.putInt("osmdroid.tileFileSystemMaxQueueSize", mapConfig.tileFileSystemMaxQueueSize);

                    edit2.putLong("osmdroid.ExpirationExtendedDuration", mapConfig.expirationExtendedDuration);
                    Long expirationOverrideDuration = mapConfig.expirationOverrideDuration;
                    // A null override is not written. The key is then absent, and the read branch
                    // leaves the field as it is.
                    if (expirationOverrideDuration != null) {
                        // otherwise it remains off
                        edit2.putLong("osmdroid.ExpirationOverride", expirationOverrideDuration);
                    }

                    edit2.putInt("osmdroid.ZoomSpeedDefault", mapConfig.zoomSpeedDefault);
                    edit2.putInt("osmdroid.animationSpeedShort", mapConfig.animationSpeedShort);

                    edit2.putBoolean("osmdroid.mapViewRecycler", mapConfig.mapViewRecyclerFriendly);
                    edit2.putInt("osmdroid.cacheTileOvershoot", mapConfig.cacheTileOvershoot);

                    edit2.apply();
                } else {
                    mapConfig.osmdroidBasePath = new File(prefs.getString("osmdroid.basePath", mapConfig.getOsmdroidBasePath().getAbsolutePath()));

                    mapConfig.osmdroidTileCache = new File(prefs.getString("osmdroid.cachePath", mapConfig.getOsmdroidCachePath().getAbsolutePath()));

                    // Debug settings
                    mapConfig.debugMode = prefs.getBoolean("osmdroid.DebugMode", mapConfig.debugMode);
                    mapConfig.debugDownloading = prefs.getBoolean("osmdroid.DebugDownloading", mapConfig.debugDownloading);
                    mapConfig.debugMapView = prefs.getBoolean("osmdroid.DebugMapView", mapConfig.debugMapView);
                    mapConfig.debugTileProviders = prefs.getBoolean("osmdroid.DebugTileProvider", mapConfig.debugTileProviders);

                    mapConfig.hardwareAcceleration = prefs.getBoolean("osmdroid.HardwareAcceleration", mapConfig.hardwareAcceleration);

                    // User agent settings
                    mapConfig.userAgentValue = prefs.getString("osmdroid.userAgentValue", getPackageName());

                    Map<String, String> additionalHttpRequestProperties = mapConfig.additionalHttpRequestProperties;
                    if (additionalHttpRequestProperties != null) {
                        // clear, then add values
                        additionalHttpRequestProperties.clear();
                        for (String key : prefs.getAll().keySet()) {
                            if (key != null && key.startsWith("osmdroid.additionalHttpRequestProperty.")) {
                                // Strips the prefix to get the header name. For example,
                                // "osmdroid.additionalHttpRequestProperty.Accept" stores the
                                // header "Accept".
                                additionalHttpRequestProperties.put(key.substring("osmdroid.additionalHttpRequestProperty.".length()), prefs.getString(key, null));
                            }
                        }
                    }
                    mapConfig.gpsWaitTime = prefs.getLong("osmdroid.gpsWaitTime", mapConfig.gpsWaitTime);

                    // Narrowing to short wraps any stored value above 32767. The same applies to
                    // the other short casts below.
                    mapConfig.tileDownloadThreads = (short) prefs.getInt("osmdroid.tileDownloadThreads", mapConfig.tileDownloadThreads);

                    mapConfig.tileFileSystemThreads = (short) prefs.getInt("osmdroid.tileFileSystemThreads", mapConfig.tileFileSystemThreads);

                    mapConfig.tileDownloadMaxQueueSize = (short) prefs.getInt("osmdroid.tileDownloadMaxQueueSize", mapConfig.tileDownloadMaxQueueSize);

                    mapConfig.tileFileSystemMaxQueueSize = (short) prefs.getInt("osmdroid.tileFileSystemMaxQueueSize", mapConfig.tileFileSystemMaxQueueSize);

                    long duration = prefs.getLong("osmdroid.ExpirationExtendedDuration", mapConfig.expirationExtendedDuration);
                    // A negative stored duration is clamped to 0.
                    if (duration < 0) duration = 0;
                    mapConfig.expirationExtendedDuration = duration;
                    mapConfig.mapViewRecyclerFriendly = prefs.getBoolean("osmdroid.mapViewRecycler", mapConfig.mapViewRecyclerFriendly);

                    mapConfig.zoomSpeedDefault = prefs.getInt("osmdroid.ZoomSpeedDefault", mapConfig.zoomSpeedDefault);
                    mapConfig.animationSpeedShort = prefs.getInt("osmdroid.animationSpeedShort", mapConfig.animationSpeedShort);

                    mapConfig.cacheTileOvershoot = (short) prefs.getInt("osmdroid.cacheTileOvershoot", mapConfig.cacheTileOvershoot);

                    mapConfig.tileDownloaderFollowRedirects = prefs.getBoolean("osmdroid.TileDownloaderFollowRedirects", mapConfig.tileDownloaderFollowRedirects);

                    if (prefs.contains("osmdroid.ExpirationOverride")) {
                        Long expirationDuration = prefs.getLong("osmdroid.ExpirationOverride", -1);
                        // A stored -1 is read back as null, so -1 works as the "override off"
                        // marker. An actual override of -1 cannot be kept, since it turns back
                        // into null.
                        mapConfig.expirationOverrideDuration = (expirationDuration != -1) ? expirationDuration : null;
                    }
                }
            }

            // The cache file's size is only counted when the file exists. On a first run only the
            // free space counts.
            File cacheFile = new File(
                    mapConfig.getOsmdroidCachePath().getAbsolutePath() + File.separator + "cache.db");
            long cacheFileSize = 0;
            if (cacheFile.exists()) {
                cacheFileSize = cacheFile.length();
            }

            // shrink the tile cache limits when they exceed the space available for the cache
            long freeSpace = mapConfig.getOsmdroidCachePath().getFreeSpace();
            long maxSize = mapConfig.tileCacheMaxBytes;
            // Counts the existing cache.db as space the cache may reuse. Example: 1000 MB free
            // plus a 200 MB cache file gives 1200 MB. A 1500 MB limit then becomes 1140 MB, and
            // the trim target becomes 1080 MB, which stays below the limit.
            if (maxSize > (freeSpace + cacheFileSize)) {
                double validsize = (double) (freeSpace + cacheFileSize);
                // 95% of the available space
                mapConfig.tileCacheMaxBytes = (long) (0.95 * validsize);
                // trim to 90%
                mapConfig.tileCacheTrimBytes = (long) (validsize * 0.9);
            }
        }

        // The dialog is created before setupMapView() and the location manager are set up, so
        // subclass setup can already show it.
        progressDialog = new LoadingDialog(this);
        setupMapView();
        initLocationManager();

        // Handler() binds to the looper of the current thread, here the main thread that runs
        // initData().
        handler = new Handler();
        this.sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        this.mapTypeReceiver = new MapTypeReceiver();
        // Registered here and unregistered in onDestroy(), so initData() must have run before the
        // activity is destroyed.
        registerReceiver(mapTypeReceiver, new IntentFilter("map_type_broadcast"));
    }

    /**
     * This is a hook for subclasses and does nothing by default. It is called from initData()
     * after the map configuration is in place.
     */
    public void setupMapView() {

    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void updateLocation() {
        Location bestLocation = null;
        if (locationManager != null) {
            @SuppressLint("MissingPermission") List<String> providers = locationManager.getProviders(true);

            for (String provider : providers) {
                // This check only shows a notice. The provider is still queried on the next line
                // either way.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, R.string.permission_setting, Toast.LENGTH_SHORT).show();
                }
                @SuppressLint("MissingPermission") Location location = locationManager.getLastKnownLocation(provider);
                // Keeps the fix with the smallest accuracy radius among all enabled providers.
                // Providers with no last-known fix are skipped.
                if (location != null && (bestLocation == null || location.getAccuracy() < bestLocation.getAccuracy())) {
                    bestLocation = location;
                }
            }

            if (bestLocation != null) {
                // The conversion is applied once, to the chosen fix. Element 0 is taken as
                // latitude and element 1 as longitude.
                double[] ll = CoordinateUtils.convert(bestLocation.getLatitude(), bestLocation.getLongitude());
                bestLocation.setLatitude(ll[0]);
                bestLocation.setLongitude(ll[1]);
            }
        }

        // Reset on every call, so a failed lookup never leaves the previous point in place.
        currentPoint = null;
        if (bestLocation != null) {
            double[] ll = {
                    bestLocation.getLatitude(), bestLocation.getLongitude()
            };
            currentPoint = new GeoPoint(ll[0], ll[1]);
        }

        if (currentPoint != null) {
            // The dialog is dismissed on both outcomes, so a showProgressDialog() before this call
            // is always closed.
            dismissProgressDialog();
            try {
                if (mapView != null) {
                    // 删除之前的定位覆盖物
                    if (locationOverlay != null) {
                        // Removing the old marker before adding a new one keeps only one
                        // current-position marker on the map.
                        mapView.getOverlays().remove(locationOverlay);
                    }

                    // 如果地图视图和当前位置都存在，创建一个新的当前位置覆盖物
                    if (mapView != null && currentPoint != null) {
                        locationOverlay = new MapMarker(mapView);
                        locationOverlay.setPosition(currentPoint);
                        // Anchors of 0.5 centre the icon on the point instead of hanging it from
                        // its bottom edge.
                        locationOverlay.anchorU = 0.5f;
                        locationOverlay.anchorV = 0.5f;
                        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_common_current_location);
                        BitmapDrawable locationMarker = new BitmapDrawable(bitmap);
                        locationOverlay.icon = locationMarker;
                        // 将覆盖物添加到地图视图
                        mapView.getOverlays().add(locationOverlay);

                        // 如果 followLocation 为真，则将地图中心设置为当前位置并放大
                        if (followLocation) {
                            ((MapController) mapController).setCenter(currentPoint);
                            ((MapController) mapController).setZoom(15);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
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
        // This is the matching call for the registration in initData().
        unregisterReceiver(mapTypeReceiver);
    }

    @Override
    public void onPause() {
        super.onPause();
        // This pairs with the registration in onResume(), so orientation updates only arrive while
        // the activity is in the foreground.
        sensorManager.unregisterListener(orientationListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This is registered again on every resume. onPause() removes it.
        sensorManager.registerListener(orientationListener, sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION), SensorManager.SENSOR_DELAY_NORMAL);


        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (locationManager != null) {
            locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        }
    }

    public class MapTypeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The map type is stored globally even when there is no map view. A missing extra
            // stores 0.
            AppConfig.CURRENT_VERSION = intent.getIntExtra("map_type", 0);
            if (mapView != null) {
                switch (AppConfig.CURRENT_VERSION) {
                    case 1:
                        mapView.setTileSource(MapTileSources.MAP_TILE_PRIMARY);
                        break;
                    case 2:
                        mapView.setTileSource(AltTileSources.MAP_TILE_SECONDARY);
                        break;
                    case 3:
                        mapView.setTileSource(AltTileSources.MAP_TILE_TERTIARY);
                        break;
                    // Values other than 1 to 3 leave the current tile source unchanged.
                    default:
                        break;
                }
            }
        }
    }
}
