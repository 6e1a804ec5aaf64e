/*
 * Shows a map and the address of the point held in the inherited currentPoint. init inflates and
 * binds the layout, sets up the status bar and attaches back and share listeners; initData
 * configures the map and compass, opens a progress dialog, calls updateLocation and, when
 * currentPoint is set, logs an analytics event once per instance and starts a reverse-geocode with
 * a MyLocationCallback built from this activity. When no point is available, the dialog is closed,
 * both text views are cleared and a failure toast appears.
 */
package com.torteren.number.tracker.mobile.locator.callerid.gps.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.MyLocationCallback;
import com.ReverseGeocoder;
import com.MyLocationShareClickListener;
import com.MyLocationBackClickListener;
import com.torteren.number.tracker.mobile.locator.callerid.R;
import com.torteren.number.tracker.mobile.locator.callerid.base.BaseOpenStreetMapActivity;
import com.torteren.number.tracker.mobile.locator.callerid.databinding.ActivityOsmMyLocationBinding;
import com.gyf.immersionbar.ImmersionBar;
import com.AnalyticsHelper;
import com.CallUtils;

import android.os.Bundle;

import org.osmdroid.tileprovider.tilesource.TileSourceFactory;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.compass.CompassOverlay;
import org.osmdroid.views.overlay.compass.InternalCompassOrientationProvider;

/**
 * Unlike OSMFindAddressActivity, map setup happens inside initData, which looks up the map in the
 * content view that init sets.
 */
public class OSMMyLocationActivity extends BaseOpenStreetMapActivity {

    public static final int DEFAULT_INDEX = 0;

    public ActivityOsmMyLocationBinding binding;

    /**
     * Unlike the find-address screen, these start as null rather than empty strings.
     */
    public String latLngText;
    public String addressText;

    /**
     * Set true before the first event is logged, so a later initData call on the same instance
     * does not log my_location_page_locate_success again.
     */
    public boolean locateReported = false;

    @Override
    public void init() {
        // Bind the layout views; a missing view fails with its resource name
        View root = getLayoutInflater().inflate(R.layout.activity_osm_my_location, null, false);
        // Same guarded lookup as the find-address screen: missingId holds the id being looked up,
        // so the exception names the first view the layout lacks.
        int missingId = R.id.cl_title;
        ConstraintLayout clTitle = root.findViewById(R.id.cl_title);
        if (clTitle != null) {
            missingId = R.id.fragment_route_map;
            MapView fragmentRouteMap = root.findViewById(R.id.fragment_route_map);
            if (fragmentRouteMap != null) {
                missingId = R.id.iv_back;
                AppCompatImageView ivBack = root.findViewById(R.id.iv_back);
                if (ivBack != null) {
                    missingId = R.id.iv_share;
                    ImageView ivShare = root.findViewById(R.id.iv_share);
                    if (ivShare != null) {
                        missingId = R.id.rl_share_current_place;
                        ConstraintLayout rlShareCurrentPlace = root.findViewById(R.id.rl_share_current_place);
                        if (rlShareCurrentPlace != null) {
                            missingId = R.id.tv_address;
                            TextView tvAddress = root.findViewById(R.id.tv_address);
                            if (tvAddress != null) {
                                missingId = R.id.tv_default;
                                TextView tvDefault = root.findViewById(R.id.tv_default);
                                if (tvDefault != null) {
                                    missingId = R.id.tv_latlng;
                                    TextView tvLatlng = root.findViewById(R.id.tv_latlng);
                                    if (tvLatlng != null) {
                                        // The layout's top-level element must be a
                                        // ConstraintLayout, or this cast throws
                                        // ClassCastException.
                                        ConstraintLayout rootLayout = (ConstraintLayout) root;
                                        binding = new ActivityOsmMyLocationBinding(rootLayout, clTitle, fragmentRouteMap, ivBack, ivShare,
                                                rlShareCurrentPlace, tvAddress, tvDefault, tvLatlng);
                                        setContentView(rootLayout);

                                        ImmersionBar statusBarHelper = ImmersionBar.with(this);
                                        statusBarHelper.statusBarDarkFont(false, 0.2f);
                                        statusBarHelper.titleBar(binding.clTitle).init();

                                        // Both listeners are constructed with this activity
                                        // instance.
                                        binding.ivBack.setOnClickListener(new MyLocationBackClickListener(this));
                                        binding.ivShare.setOnClickListener(new MyLocationShareClickListener(this));
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // The map is found by id in the content view set in init, so init must have run first;
        // mapView and mapController are inherited fields.
        mapView = findViewById(R.id.fragment_route_map);
        mapController = mapView.getController();
        CallUtils.getOsmdroidStorageDir().exists();
        // The compass is added at the overlay's default position; no custom centre is set here.
        CompassOverlay mCompassOverlay = new CompassOverlay(this, new InternalCompassOrientationProvider(this), mapView);
        mCompassOverlay.enableCompass();
        mapView.getOverlays().add(mCompassOverlay);
        mapView.setTileSource(TileSourceFactory.DEFAULT_TILE_SOURCE);
        mapView.setTilesScaledToDpi(true);
        mapView.setMultiTouchControls(true);
        mapView.setBuiltInZoomControls(false);

        // The dialog is dismissed immediately only when there is no point; otherwise it is still
        // open when this method returns.
        showProgressDialog();

        updateLocation();

        // currentPoint is read after updateLocation; null means no address lookup is attempted.
        if (currentPoint != null) {
            if (!locateReported) {
                locateReported = true;
                AnalyticsHelper.logEvent("my_location_page_locate_success");
            }
            ReverseGeocoder reverseGeocoder = new ReverseGeocoder();
            // The callback is assigned before the lookup starts.
            reverseGeocoder.callback = new MyLocationCallback(this);
            reverseGeocoder.lookupAddress( this,currentPoint.getLatitude(), currentPoint.getLongitude());
        } else {
            dismissProgressDialog();
            // Both text views are set to empty strings so neither keeps earlier text beside the
            // failure toast.
            binding.tvAddress.setText("");
            binding.tvLatlng.setText("");
            Toast.makeText(this, R.string.get_address_message_failed, Toast.LENGTH_SHORT).show();
        }
    }

}
