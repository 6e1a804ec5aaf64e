/*
 * Shows an OpenStreetMap view for the point in the inherited currentPoint and displays that
 * point's address and coordinates. init inflates and binds the layout and attaches click
 * listeners, setupMapView configures the map and a compass overlay, and initData opens a progress
 * dialog, calls updateLocation and then reverse-geocodes currentPoint through loadAddress. A place
 * delivered back through onActivityResult replaces currentPoint, puts a single marker on the map
 * and overwrites the shown text. Both paths write the shared displayName, latLngText and
 * addressResult fields and the address and coordinate text views.
 */
package com.torteren.number.tracker.mobile.locator.callerid.gps.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.StringUtils;
import com.ZoomInClickListener;
import com.FindAddressClickListener2;
import com.MapNavigateClickListener;
import com.FindAddressClickListener3;
import com.ReverseGeocoder;
import com.SearchClickListener;
import com.TouchBlocker;
import com.gyf.immersionbar.ImmersionBar;
import com.torteren.number.tracker.mobile.locator.callerid.R;
import com.torteren.number.tracker.mobile.locator.callerid.base.BaseOpenStreetMapActivity;
import com.torteren.number.tracker.mobile.locator.callerid.bean.AddressResultBean;
import com.torteren.number.tracker.mobile.locator.callerid.databinding.ActivityOsmFindAddressBinding;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.tileprovider.tilesource.TileSourceFactory;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.compass.CompassOverlay;
import org.osmdroid.views.overlay.compass.InternalCompassOrientationProvider;

/**
 * Relies on mapView, mapController and currentPoint inherited from BaseOpenStreetMapActivity;
 * setupMapView reads binding, so it only works after init has assigned it.
 */
public class OSMFindAddressActivity extends BaseOpenStreetMapActivity {

    public static final int DEFAULT_INDEX = 0;

    public ActivityOsmFindAddressBinding binding;

    /**
     * Both start as empty strings, and a missing display name is turned into "" below, so setText
     * never receives null from these fields.
     */
    public String displayName = "";
    public String latLngText = "";

    /**
     * Null until a reverse-geocode succeeds or a valid place result arrives; each of those
     * replaces it with the place now shown.
     */
    public AddressResultBean addressResult;

    /**
     * Marker added by onActivityResult, kept so the next accepted result can remove it; null
     * before the first accepted result.
     */
    private Marker pickedMarker;

    @Override
    public void init() {
        // Bind the layout views; a missing view fails with its resource name
        View root = getLayoutInflater().inflate(R.layout.activity_osm_find_address, null, false);
        // missingId is moved to each id just before that lookup, so when a lookup returns null it
        // still holds that id and the throw below names the first absent view; a layout lacking
        // only iv_close reports iv_close even though the earlier views were found.
        int missingId = R.id.cl_place;
        ConstraintLayout clPlace = root.findViewById(R.id.cl_place);
        if (clPlace != null) {
            missingId = R.id.cl_search;
            ConstraintLayout clSearch = root.findViewById(R.id.cl_search);
            if (clSearch != null) {
                missingId = R.id.cl_show_route;
                ConstraintLayout clShowRoute = root.findViewById(R.id.cl_show_route);
                if (clShowRoute != null) {
                    missingId = R.id.cl_title;
                    ConstraintLayout clTitle = root.findViewById(R.id.cl_title);
                    if (clTitle != null) {
                        missingId = R.id.fragment_route_map;
                        MapView fragmentRouteMap = root.findViewById(R.id.fragment_route_map);
                        if (fragmentRouteMap != null) {
                            missingId = R.id.iv_address_icon;
                            ImageView ivAddressIcon = root.findViewById(R.id.iv_address_icon);
                            if (ivAddressIcon != null) {
                                missingId = R.id.iv_back;
                                AppCompatImageView ivBack = root.findViewById(R.id.iv_back);
                                if (ivBack != null) {
                                    missingId = R.id.iv_close;
                                    ImageView ivClose = root.findViewById(R.id.iv_close);
                                    if (ivClose != null) {
                                        missingId = R.id.iv_my_location;
                                        ImageView ivMyLocation = root.findViewById(R.id.iv_my_location);
                                        if (ivMyLocation != null) {
                                            missingId = R.id.iv_search_icon;
                                            ImageView ivSearchIcon = root.findViewById(R.id.iv_search_icon);
                                            if (ivSearchIcon != null) {
                                                missingId = R.id.iv_search_text;
                                                TextView ivSearchText = root.findViewById(R.id.iv_search_text);
                                                if (ivSearchText != null) {
                                                    missingId = R.id.iv_share;
                                                    ImageView ivShare = root.findViewById(R.id.iv_share);
                                                    if (ivShare != null) {
                                                        missingId = R.id.iv_show_route_icon;
                                                        ImageView ivShowRouteIcon = root.findViewById(R.id.iv_show_route_icon);
                                                        if (ivShowRouteIcon != null) {
                                                            missingId = R.id.tv_address;
                                                            TextView tvAddress = root.findViewById(R.id.tv_address);
                                                            if (tvAddress != null) {
                                                                missingId = R.id.tv_default;
                                                                TextView tvDefault = root.findViewById(R.id.tv_default);
                                                                if (tvDefault != null) {
                                                                    missingId = R.id.tv_latlng;
                                                                    TextView tvLatlng = root.findViewById(R.id.tv_latlng);
                                                                    if (tvLatlng != null) {
                                                                        missingId = R.id.tv_show_route;
                                                                        TextView tvShowRoute = root.findViewById(R.id.tv_show_route);
                                                                        if (tvShowRoute != null) {
                                                                            // The inflated root is cast directly, so the
                                                                            // layout's top-level element must be a
                                                                            // ConstraintLayout or this throws
                                                                            // ClassCastException.
                                                                            ConstraintLayout rootLayout = (ConstraintLayout) root;
                                                                            binding = new ActivityOsmFindAddressBinding(rootLayout,
                                                                                    clPlace, clSearch, clShowRoute, clTitle,
                                                                                    fragmentRouteMap, ivAddressIcon, ivBack, ivClose, ivMyLocation,
                                                                                    ivSearchIcon, ivSearchText, ivShare, ivShowRouteIcon, tvAddress,
                                                                                    tvDefault, tvLatlng, tvShowRoute);
                                                                            setContentView(rootLayout);

                                                                            // Requests light status-bar text (dark font off, 0.2
                                                                            // alpha) and registers clTitle as the title bar
                                                                            // before init applies the settings.
                                                                            ImmersionBar statusBarHelper = ImmersionBar.with(this);
                                                                            statusBarHelper.statusBarDarkFont(false, 0.2f);
                                                                            statusBarHelper.titleBar(binding.clTitle).init();

                                                                            // Each listener is constructed with this activity
                                                                            // instance, which gives it access to binding and the
                                                                            // public fields.
                                                                            binding.ivBack.setOnClickListener(new ZoomInClickListener(this));

                                                                            binding.ivMyLocation.setOnClickListener(new SearchClickListener(this));

                                                                            binding.ivShare.setOnClickListener(new MapNavigateClickListener(this));

                                                                            binding.clShowRoute.setOnClickListener(new FindAddressClickListener2( this));

                                                                            binding.clSearch.setOnClickListener(new FindAddressClickListener3( this));
                                                                            // Returning here skips the throw, which is reached
                                                                            // only when one of the lookups above returned null.
                                                                            return;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:id/entry form, for example a message ending in
        // ":id/tv_latlng".
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public void setupMapView(){
        // Every view in this array gets a TouchBlocker as its touch listener; it currently holds
        // only the show-route container, which also receives a click listener in init.
        View[] clickViews = new View[]{binding.clShowRoute};
        for (View clickView : clickViews) {
            clickView.setOnTouchListener(new TouchBlocker());
        }

        // The MapView is looked up by the same id binding used, in the content view set by init;
        // mapView and mapController are then used by onActivityResult.
        mapView = findViewById(R.id.fragment_route_map);
        mapController = mapView.getController();
        CompassOverlay mCompassOverlay = new CompassOverlay(this, new InternalCompassOrientationProvider(this), mapView);
        mCompassOverlay.enableCompass();
        // The compass is drawn at the fixed centre (40, 100) rather than the overlay's default
        // position.
        mCompassOverlay.setCompassCenter(40.0f, 100f);
        mapView.getOverlays().add(mCompassOverlay);
        // Default tiles scaled to screen density, with pinch zoom on and the built-in zoom buttons
        // hidden.
        mapView.setTileSource(TileSourceFactory.DEFAULT_TILE_SOURCE);
        mapView.setTilesScaledToDpi(true);
        mapView.setMultiTouchControls(true);
        mapView.setBuiltInZoomControls(false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState); // 调用父类的方法

        // The dialog opened here is closed on every path of loadAddress: geocode success, geocode
        // failure, and a null currentPoint.
        showProgressDialog();

        // updateLocation runs before loadAddress, which reads currentPoint afterwards and skips
        // the lookup if it is still null.
        updateLocation();

        loadAddress(); // 获取地址信息
    }


    @Override
    public void onActivityResult(
            int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result carrying request code 291 together with result code 837 is handled; any
        // other pair does nothing here beyond the superclass call.
        if(requestCode == 291 && resultCode == 837){
            if (data != null) {
                Bundle bundle = data.getExtras();
                // The picked place arrives as a Serializable extra under the key "data".
                addressResult = (AddressResultBean)bundle.getSerializable("data");
                // A result is dropped if either coordinate is exactly 0, so latitude 0.0 with
                // longitude 30.5 leaves the map, marker and text unchanged; only a result with
                // both coordinates non-zero replaces currentPoint.
                if(addressResult != null && !(addressResult.getLat() == 0 || addressResult.getLon() == 0)){
                    currentPoint = new GeoPoint(addressResult.getLat(),addressResult.getLon());
                    Marker marker = new Marker(mapView);
                    marker.setPosition(currentPoint);
                    // Anchor (0.5, 1.0) places the bottom centre of the icon on the point.
                    marker.setAnchor(0.5f, 1.0f);

                    // The icon bitmap is decoded again for every accepted result.
                    Bitmap originalBitmap = BitmapFactory.decodeResource(this.getResources(),R.mipmap.ic_location_marker);
                    BitmapDrawable drawable = new BitmapDrawable(originalBitmap);
                    marker.setIcon(drawable);

                    // The marker of the previously picked place is replaced, so only the latest
                    // accepted result has a marker on the map.
                    if (pickedMarker != null) {
                        mapView.getOverlays().remove(pickedMarker);
                    }
                    pickedMarker = marker;
                    mapView.getOverlays().add(marker);

                    // The map jumps to the new point at zoom level 15 without animation.
                    mapController.setCenter(currentPoint);
                    mapController.setZoom(15.0);

                    // Uses Java's default double formatting, so lat 48.85 and lon 2.35 give
                    // "(48.85 , 2.35)", the same shape loadAddress builds.
                    latLngText = "(" +addressResult.getLat() + " , " + addressResult.getLon() + ")";
                    displayName = addressResult.getDisplay_name();
                    // A missing display name becomes "" so the address view is cleared rather than
                    // given null.
                    if(displayName == null){
                        displayName = "";
                    }
                    binding.tvAddress.setText(displayName);
                    binding.tvLatlng.setText(latLngText);

                }

            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 获取地址信息
     */
    public void loadAddress() {
        // With no point, the else branch closes the dialog and shows the failure toast, so the
        // dialog opened by initData is not left open on this path.
        if (currentPoint != null) {
            ReverseGeocoder reverseGeocoder = new ReverseGeocoder();
            // The anonymous callback is stored in the geocoder's callback field before
            // lookupAddress starts, and it writes this activity's fields and views.
            reverseGeocoder.callback = new ReverseGeocoder.AddressCallback() {
                @Override
                public void onSuccess(String address) {
                    // Both callback methods dismiss the progress dialog first, whatever the
                    // outcome.
                    dismissProgressDialog();
                    // A null or empty address counts as a failure: only a toast is shown, and the
                    // fields and views keep what they held before.
                    if (!TextUtils.isEmpty(address)) {
                        // currentPoint is read when the callback runs, not when the lookup
                        // started; lat 40.7 and lon -74.0 give "(40.7 , -74.0)".
                        latLngText =  StringUtils.newBuilder("(")
                                .append(currentPoint.getLatitude())
                                .append(" , ")
                                .append(currentPoint.getLongitude())
                                .append(")")
                                .toString();
                        displayName = address;
                        // A fresh bean replaces addressResult, holding the same three values
                        // onActivityResult takes from a picked place.
                        addressResult = new AddressResultBean();
                        addressResult.setLat(currentPoint.getLatitude());
                        addressResult.setLon(currentPoint.getLongitude());
                        addressResult.setDisplay_name(address);

                        binding.tvAddress.setText(displayName);
                        binding.tvLatlng.setText(latLngText);
                    } else {
                        Toast.makeText(OSMFindAddressActivity.this, R.string.get_address_message_failed, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure() {
                    dismissProgressDialog();
                    Toast.makeText(OSMFindAddressActivity.this, R.string.get_address_message_failed, Toast.LENGTH_SHORT).show();
                }
            };
            reverseGeocoder.lookupAddress( this,currentPoint.getLatitude(), currentPoint.getLongitude());
        } else {
            dismissProgressDialog();
            Toast.makeText(this, R.string.get_address_message_failed, Toast.LENGTH_SHORT).show();
        }

    }



}
