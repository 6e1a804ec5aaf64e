/*
 * Looks up a typed number and shows the result on a map. search reads the input, runs
 * PhoneNumberSubscriber on an io thread and shows its LookupResult, or the error message, on the
 * main thread. showOnMap draws only once the map is ready. onMapReady redraws whatever the
 * location and bounds fields hold, and locateCurrentPosition is what sets them here. The default
 * region comes from the stored country code. The MapView's lifecycle is forwarded from each
 * activity callback.
 */
package com.torteren.number.tracker.mobile.locator.callerid.locator.ui;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.AnalyticsHelper;
import com.CallLocatorAdLoader;
import com.CallerInfoUtils;
import com.IsdCodeDatabase;
import com.LocationPermissionCallback;
import com.LocatorClickListener;
import com.PhoneNumberSubscriber;
import com.PreferencesStore;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.torteren.number.tracker.mobile.locator.callerid.base.BaseActivity;
import com.torteren.number.tracker.mobile.locator.callerid.databinding.ActivityCallLocatorBinding;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Call locator: a number's type, carrier and region, with the map moved to the region (or the
 * country); "my location" shows the device's position.
 */
public class CallLocatorActivity extends BaseActivity implements OnMapReadyCallback {
    public Context context;
    public ActivityCallLocatorBinding binding;
    /** Default region for numbers typed without "+". */
    public String regionCode;
    /**
     * Position drawn by locateCurrentPosition. search clears it, and onMapReady redraws it with
     * bounds when the map arrives late.
     */
    public LatLng location;
    public LatLngBounds bounds;
    public IsdCodeDatabase locationLookup;
    public GoogleMap map;
    /** Set when the user was sent to the app settings for the location permission. */
    public boolean isGoingToSettings;

    /** What a look-up found; location and bounds may be null. */
    public static class LookupResult {
        public final String numberType;
        public final String carrier;
        public final String regionText;
        public final LatLng location;
        public final LatLngBounds bounds;

        public LookupResult(String numberType, String carrier, String regionText, LatLng location,
                            LatLngBounds bounds) {
            this.numberType = numberType;
            this.carrier = carrier;
            this.regionText = regionText;
            this.location = location;
            this.bounds = bounds;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCallLocatorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ImmersionBar.with(this).init();
        context = this;
        locationLookup = IsdCodeDatabase.getInstance(this);
        // The MapView needs onCreate before getMapAsync. This activity is the ready callback.
        binding.mapView.onCreate(savedInstanceState);
        binding.mapView.getMapAsync(this);

        binding.backButton.setOnClickListener(v -> onBackPressed());
        binding.clearButton.setOnClickListener(v -> binding.searchInput.setText(""));
        binding.searchButton.setOnClickListener(v -> search());
        binding.searchInput.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's Search action triggers a search. Any other action returns false
            // and gets the default handling.
            if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                return false;
            }
            search();
            return true;
        });
        binding.myLocationButton.setOnClickListener(new LocatorClickListener(this));
        new CallLocatorAdLoader(this).showBannerAd();
        // Turns a stored code into a region. For example, "+44" becomes "44", then 44, then "GB".
        disposables.add(PreferencesStore.getInstance(this).getDefaultCountryAbbreviation()
                .subscribe(code -> regionCode = PhoneNumberUtil.getInstance().getRegionCodeForCountryCode(
                        Integer.parseInt(code.replace("+", ""))), Functions.ON_ERROR_MISSING));
    }

    public void search() {
        String number = binding.searchInput.getText().toString().trim();
        // Input that is empty after trimming does nothing, and the previous result stays on
        // screen.
        if (number.isEmpty()) {
            return;
        }
        CallerInfoUtils.hideKeyboard(binding.searchInput);
        AnalyticsHelper.logEvent("number_locator_search_page_click", "search");
        // Cleared so a later onMapReady does not redraw a position from before this search.
        location = null;
        bounds = null;
        disposables.add(Observable.create(new PhoneNumberSubscriber(this, number))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> showResult(number, result), error -> {
                    // The look-up finishes asynchronously, so the views may belong to a finishing
                    // activity.
                    if (isActivityDead()) {
                        return;
                    }
                    binding.statusText.setText(error.getMessage());
                    binding.phoneText.setText(number);
                    binding.distanceText.setText("");
                    binding.timeText.setText("");
                    binding.addressText.setText("");
                }));
    }

    public void showResult(String number, LookupResult result) {
        if (isActivityDead()) {
            return;
        }
        binding.statusText.setText("");
        binding.phoneText.setText(number);
        // The existing views are reused: distanceText shows the number type, timeText the carrier
        // and addressText the region.
        binding.distanceText.setText(result.numberType);
        binding.timeText.setText(result.carrier);
        binding.addressText.setText(result.regionText);
        showOnMap(result.location, result.bounds, result.regionText);
    }

    public void showOnMap(LatLng point, LatLngBounds area, String title) {
        // Without a map or a point, nothing is cleared, so the earlier marker stays.
        if (map == null || point == null) {
            return;
        }
        map.clear();
        map.addMarker(new MarkerOptions().position(point).title(title));
        // Bounds with distinct corners are fitted with 48 pixels of padding. Bounds whose corners
        // coincide zoom to 5 on the point. No bounds at all zoom to 10.
        if (area != null && !area.southwest.equals(area.northeast)) {
            map.moveCamera(CameraUpdateFactory.newLatLngBounds(area, 48));
        } else {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(point, area != null ? 5f : 10f));
        }
    }

    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {
        map = googleMap;
        // Uses the region text already shown as the marker title.
        showOnMap(location, bounds, binding.addressText.getText().toString());
    }

    /** Shows the last known position; false when there is none (or no permission). */
    public static boolean locateCurrentPosition(CallLocatorActivity activity) {
        // Either fine or coarse permission is enough to read last known positions.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        // Only enabled providers are checked. The fix with the smallest accuracy radius wins, so a
        // 10 m fix beats a 500 m one.
        for (String provider : manager.getProviders(true)) {
            Location last = manager.getLastKnownLocation(provider);
            if (last != null && (best == null || last.getAccuracy() < best.getAccuracy())) {
                best = last;
            }
        }
        if (best == null) {
            return false;
        }
        activity.location = new LatLng(best.getLatitude(), best.getLongitude());
        // Null bounds make showOnMap, and any later onMapReady, zoom to 10 on the position.
        activity.bounds = null;
        activity.showOnMap(activity.location, null, "");
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.mapView.onResume();
        // Back from the app settings: locate if the permission was granted there.
        if (isGoingToSettings) {
            isGoingToSettings = false;
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED) {
                new LocationPermissionCallback(this).onGranted();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The map is started after the activity and stopped, paused and destroyed before it,
        // mirroring the activity's own order.
        binding.mapView.onStart();
    }

    @Override
    public void onPause() {
        binding.mapView.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        binding.mapView.onStop();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        binding.mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Forwarded so the map can release memory when the system runs low.
        binding.mapView.onLowMemory();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map's state is saved into the same bundle that onCreate later hands back to
        // mapView.onCreate.
        binding.mapView.onSaveInstanceState(outState);
    }
}
