/*
 * Hosts a Google Maps MapView that is created in code and added to the flMap container. initData
 * reads the map type and traffic flag from the launching intent, then requests the map. When
 * onMapReady fires, the base class handles it first and the stored values are applied after. The
 * MapView's lifecycle is forwarded by hand from onResume, onPause and onDestroy. Those calls rely
 * on initData having run, since mapView is only set there.
 */
package com.torteren.number.tracker.mobile.locator.callerid.gps.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.FinishOnClickListener2;
import com.LocationPermissionClickListener;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.gyf.immersionbar.ImmersionBar;
import com.torteren.number.tracker.mobile.locator.callerid.base.BaseMapActivity;
import com.torteren.number.tracker.mobile.locator.callerid.databinding.ActivityGoogleMapBinding;

/**
 * Google map around the current position: extra "mapType" (1 normal, 2 satellite) and
 * "isEnableTraffic".
 */
public class GoogleMapActivity extends BaseMapActivity {
    public ActivityGoogleMapBinding binding;
    public MapView mapView;
    public int mapType;
    public boolean isEnableTraffic;

    @Override
    public void init() {
        binding = ActivityGoogleMapBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ImmersionBar.with(this).statusBarDarkFont(false, 0.2f).titleBar(binding.clMapTitle).init();
        binding.ivBack.setOnClickListener(new FinishOnClickListener2(this));
        binding.ivMyLocation.setOnClickListener(new LocationPermissionClickListener(this));
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The value goes straight to GoogleMap.setMapType, where 1 is normal and 2 is satellite. A
        // missing extra gives 1 and no traffic layer.
        mapType = getIntent().getIntExtra("mapType", 1);
        isEnableTraffic = getIntent().getBooleanExtra("isEnableTraffic", false);
        mapView = new MapView(this);
        binding.flMap.addView(mapView);
        // The MapView needs onCreate before getMapAsync. The activity, through BaseMapActivity, is
        // the ready callback.
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        super.onMapReady(googleMap);
        googleMap.setMapType(mapType);
        googleMap.setTrafficEnabled(isEnableTraffic);
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        // Pause and destroy reach the map before super, the reverse of the order used in onResume.
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }
}
