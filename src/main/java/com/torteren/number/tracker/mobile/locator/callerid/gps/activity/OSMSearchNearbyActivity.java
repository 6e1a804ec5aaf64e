/*
 * Shows an osmdroid map with a sliding panel that holds a grid of place categories. Each category
 * pairs a fixed type key with a display name and two bundled icon files, matched by index. init
 * builds the grid and wires the click and panel listeners. initLocationManager sets up the map,
 * compass and panel height, then refreshes the location, as onResume also does. Search results
 * arrive through onSuccess or onError; successful results become markers, and the map is
 * re-centred and zoomed so every result and the current position fit on screen.
 */
package com.torteren.number.tracker.mobile.locator.callerid.gps.activity;

import android.content.res.AssetManager;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.AddressSearchCallback;
import com.AppUtils;
import com.NearbyBackClickListener;
import com.NearbySearchClickListener;
import com.PlaceTypeClickListener;
import com.SearchPanelListener;
import com.gyf.immersionbar.ImmersionBar;
import com.torteren.number.tracker.mobile.locator.callerid.R;
import com.torteren.number.tracker.mobile.locator.callerid.base.BaseOpenStreetMapActivity;
import com.torteren.number.tracker.mobile.locator.callerid.bean.FindNearbyBean;
import com.torteren.number.tracker.mobile.locator.callerid.bean.PlaceBean;
import com.torteren.number.tracker.mobile.locator.callerid.bean.PlaceTypeBean;
import com.torteren.number.tracker.mobile.locator.callerid.databinding.ActivityOsmSearchNearbyBinding;
import com.torteren.number.tracker.mobile.locator.callerid.gps.adapter.PlaceTypeAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.osmdroid.util.BoundingBox;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.tileprovider.tilesource.TileSourceFactory;
import org.osmdroid.util.TileSystem;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Polyline;
import org.osmdroid.views.overlay.compass.CompassOverlay;
import org.osmdroid.views.overlay.compass.InternalCompassOrientationProvider;

/**
 * Receives nearby search results as the AddressSearchCallback listener; mapView, mapController and
 * currentPoint are inherited from the base activity rather than declared here.
 */
public class OSMSearchNearbyActivity extends BaseOpenStreetMapActivity implements AddressSearchCallback.Listener {
    public ArrayList<PlaceBean> places;
    public GridLayoutManager layoutManager;
    public PlaceTypeAdapter adapter;
    public ArrayList<PlaceTypeBean> nearbyPlaceTypes, allPlaceTypes;
    public ArrayList<PlaceTypeBean> placeTypeList;
    public PlaceTypeAdapter.ItemClickListener placeTypeSelectListener;

    /**
     * Category keys; index i also selects the i-th display name from place_type_showing_name and
     * the i-th file of each asset folder listing, so those sources need at least this many entries
     * in matching order.
     */
    public static final String[] placeTypes = {"restaurant", "cafe", "gas station", "atm", "pharmacy", "convenience store", "lodging", "bar", "parking", "department store", "post office",
            "bank", "hospital", "bus station", "subway station", "church", "gym", "movie theater", "airport", "police", "taxi stand", "train station", "park", "zoo", "shopping mall",
            "night club", "amusement park", "art gallery", "bakery", "beauty salon", "book store", "courthouse", "hair care", "hardware store", "hindu temple", "jewelry store", "laundry",
            "library", "museum", "pet store", "stadium"};
    /**
     * File names listed from the asset_list and asset_map folders; either one stays null if its
     * listing throws.
     */
    public String[] assetListNames, assetMapNames;

    /**
     * Every result marker added by onSuccess, collected in addition to being placed on the map
     * overlays.
     */
    public List<Marker> markers = new ArrayList<>();

    public ActivityOsmSearchNearbyBinding binding;

    /**
     * Hides the progress dialog and shows the generic network error text, whatever msg contains.
     */
    @Override
    public void onError(String msg) {
        dismissProgressDialog();
        Toast.makeText(OSMSearchNearbyActivity.this, R.string.network_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void init() {
        binding = ActivityOsmSearchNearbyBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.getRoot());
        ImmersionBar helper = ImmersionBar.with(OSMSearchNearbyActivity.this);
        helper.statusBarDarkFont(false, 0.2F);
        helper.titleBar(binding.clTitle);
        helper.init();

        new ArrayList<>();
        places = new ArrayList<>();
        placeTypeList = new ArrayList<>();

        AssetManager assetManager = getAssets();
        String[] listed;
        try {
            listed = assetManager.list("asset_list");
        } catch (IOException e) {
            e.printStackTrace();
            listed = null;
        }
        assetListNames = listed;
        AssetManager assetManager1 = getAssets();
        String[] listed1;
        try {
            listed1 = assetManager1.list("asset_map");
        } catch (IOException e) {
            e.printStackTrace();
            listed1 = null;
        }
        assetMapNames = listed1;

        this.nearbyPlaceTypes = new ArrayList<>();
        this.allPlaceTypes = new ArrayList<>();

        for (int i = 0; i < placeTypes.length; i++) {
            String item = placeTypes[i];
            String item2 = getResources().getStringArray(R.array.place_type_showing_name)[i];
            String sb = "file:///android_asset/asset_list/" + this.assetListNames[i];
            String str5 = "asset_map/" + this.assetMapNames[i];
            PlaceTypeBean placeTypeBean = new PlaceTypeBean(item, item2, sb, str5);
            this.allPlaceTypes.add(placeTypeBean);
            if (i < 9) {
                this.nearbyPlaceTypes.add(placeTypeBean);
            }
        }
        // Pads the 41 real types with 7 empty beans to make 48 items, exactly 16 full rows in the
        // three-column grid.
        for (int i2 = 0; i2 < 7; i2++) {
            this.allPlaceTypes.add(new PlaceTypeBean("", "", "", ""));
        }

        this.placeTypeList.addAll(this.allPlaceTypes);
        this.layoutManager = new GridLayoutManager(this, 3);
        this.adapter = new PlaceTypeAdapter(this, this.placeTypeList, R.layout.item_search_place_type_list);
        this.binding.rvSearchPlaceTypeList.setAdapter(this.adapter);
        this.binding.rvSearchPlaceTypeList.setLayoutManager(this.layoutManager);
        this.binding.rvSearchPlaceTypeList.setNestedScrollingEnabled(false);
        this.binding.rvSearchPlaceTypeList.setLayoutManager(this.layoutManager);
        this.binding.ivBack.setOnClickListener(new NearbyBackClickListener(this));
        this.binding.ivRouteLocate.setOnClickListener(new NearbySearchClickListener(this));
        this.binding.slidingupRouteContainer.addPanelSlideListener(new SearchPanelListener(this));
        // The same listener object is kept in the field and set on the adapter, so grid item taps
        // reach PlaceTypeClickListener.
        PlaceTypeClickListener placeTypeClickListener = new PlaceTypeClickListener(this);
        this.placeTypeSelectListener = placeTypeClickListener;
        this.adapter.listener = placeTypeClickListener;
    }

    @Override
    public void initLocationManager() {
        super.initLocationManager();
        mapView = (MapView) findViewById(R.id.fragment_route_map);
        mapController = mapView.getController();

        // The compass overlay is added before any result markers, so it sits below them in the
        // overlay order.
        CompassOverlay compassOverlay = new CompassOverlay(this, new InternalCompassOrientationProvider(this), mapView);
        compassOverlay.enableCompass();
        mapView.getOverlays().add(compassOverlay);
        mapView.setTileSource(TileSourceFactory.DEFAULT_TILE_SOURCE);
        mapView.setTilesScaledToDpi(true);
        mapView.setMultiTouchControls(true);//触屏操作
        mapView.setBuiltInZoomControls(false);

        // Collapsed panel height is 50*5+15 = 265 dp, converted to pixels for the current screen
        // density.
        binding.slidingupRouteContainer.setPanelHeight(AppUtils.dpToPx(this, 50 * 5 + 15));
        updateLocation();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Refreshes the location each time the screen returns to the foreground, not only at map
     * setup.
     */
    @Override
    public void onResume() {
        super.onResume();
        updateLocation();
    }

    /**
     * A null result only dismisses the dialog, and an empty list leaves the map unchanged.
     */
    @Override
    public void onSuccess(Object o) {
        dismissProgressDialog();
        if (o == null) {
            return;
        }

        // The cast is unchecked, so a payload holding other element types fails only when an
        // element is read as FindNearbyBean.
        List<FindNearbyBean> datas = (List<FindNearbyBean>) o;
        if (datas.size() > 0) {
            ArrayList<GeoPoint> wayPoints = new ArrayList<>();
            for (int i = 0; i < datas.size(); i++) {
                FindNearbyBean bean = datas.get(i);
                Marker marker = new Marker(mapView);
                marker.setSnippet(bean.getType());
                marker.setTitle(bean.getDisplay_name());
                GeoPoint point = new GeoPoint(bean.getLat(), bean.getLon());
                marker.setPosition(point);
                marker.setIcon(getResources().getDrawable(R.mipmap.btn_search_map_place_type_result_target_marker));
                markers.add(marker);
                mapView.getOverlays().add(marker);
                wayPoints.add(point);
            }

            // The current position joins the result points, so the fitted view keeps the user in
            // frame as well.
            wayPoints.add(currentPoint);
            int screenPadding = AppUtils.dpToPx(this, 50);
            // The polyline is never added to the map; it serves only to compute the bounding box
            // of all the points.
            Polyline routeOverlay = new Polyline(mapView);
            routeOverlay.setPoints(wayPoints);

            BoundingBox b = routeOverlay.getBounds();
            GeoPoint mapCenter = new GeoPoint(b.getCenterLatitude(), b.getCenterLongitude());

            // fit to bounds
            final TileSystem tileSystem = MapView.getTileSystem();

            // The usable area is the view size minus a 50 dp margin on each side.
            int widthPx = mapView.getWidth() - 2 * screenPadding;
            int heightPx = mapView.getHeight() - 2 * screenPadding;
            double newZoomLevel;

            // Converts the box edges to 0..1 world fractions. A negative span means the box wraps
            // across the antimeridian, so one full world width is added.
            double minLongitudeFractional = tileSystem.getX01FromLongitude(b.getLonWest(), true);
            double maxLongitudeFractional = tileSystem.getX01FromLongitude(b.getLonEast(), true);
            double longitudeDiffFractional = maxLongitudeFractional - minLongitudeFractional;
            if (longitudeDiffFractional < Math.abs(0)) {
                longitudeDiffFractional++;
            }
            // Double.MIN_VALUE marks that this axis imposes no zoom limit.
            if (longitudeDiffFractional == 0.0D) { // all points have the same longitude
                newZoomLevel = Double.MIN_VALUE;
            } else {
                // Solves fraction*tileSize*2^z = widthPx for z; e.g. 980 px over a span of 0.001
                // with 256 px tiles gives log2(3828) ≈ 11.9.
                double minLongitudeZoomLevel = Math.log(widthPx / longitudeDiffFractional / TileSystem.getTileSize()) / Math.log(2);
                newZoomLevel = minLongitudeZoomLevel;
            }

            // North maps to the smaller Y fraction, so south minus north is positive for a box
            // with any height.
            double minLatitudeFractional = tileSystem.getY01FromLatitude(b.getLatNorth(), true);
            double maxLatitudeFractional = tileSystem.getY01FromLatitude(b.getLatSouth(), true);
            double latitudeDiffFractional = maxLatitudeFractional - minLatitudeFractional;

            double minLatitudeZoomLevel;
            if (latitudeDiffFractional <= Math.abs(0)) {
                minLatitudeZoomLevel = Double.MIN_VALUE;
            } else {
                minLatitudeZoomLevel = Math.log(heightPx / latitudeDiffFractional / TileSystem.getTileSize()) / Math.log(2);
            }

            // Takes the smaller of the two axis zooms so both spans fit; when one axis had no
            // span, the other axis alone decides.
            if (newZoomLevel == Double.MIN_VALUE) {
                newZoomLevel = minLatitudeZoomLevel;
            } else if (minLatitudeZoomLevel != Double.MIN_VALUE) {
                newZoomLevel = Math.min(minLatitudeZoomLevel, newZoomLevel);
            }
            mapController.setCenter(mapCenter);
            mapController.setZoom(newZoomLevel);
        }
    }
}
