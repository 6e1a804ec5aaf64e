/*
 * Robolectric tests for the GPS features: the home card and the hub tiles that open each screen,
 * the permission denial path, the my-location readout, the address search with its history, the
 * nearby-place search, the compass and the Google map. Each test first puts the device at a fixed
 * point with placeDevice, which also switches the network off. Tests that need the network turn it
 * back on with setOnline. PlaceGeocoder replaces the platform geocoder for the whole class. The
 * map test stands in for the Play-services map with proxies from recorder, and asserts on the log
 * of calls made to them.
 */
package com.torteren.number.tracker.mobile.locator.callerid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.IBinder;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.AppUtils;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.torteren.number.tracker.mobile.locator.callerid.bean.AddressResultBean;
import com.torteren.number.tracker.mobile.locator.callerid.gps.activity.CompassActivity;
import com.torteren.number.tracker.mobile.locator.callerid.gps.activity.GoogleMapActivity;
import com.torteren.number.tracker.mobile.locator.callerid.gps.activity.GpsLocationActivity;
import com.torteren.number.tracker.mobile.locator.callerid.gps.activity.OSMFindAddressActivity;
import com.torteren.number.tracker.mobile.locator.callerid.gps.activity.OSMMyLocationActivity;
import com.torteren.number.tracker.mobile.locator.callerid.gps.activity.OSMSearchNearbyActivity;
import com.torteren.number.tracker.mobile.locator.callerid.gps.activity.OSMSearchResultActivity;
import com.torteren.number.tracker.mobile.locator.callerid.homepage.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.openstreetmap.nominatim.NominatimStandIn;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.lang.invoke.MethodType;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = GpsTest.PlaceGeocoder.class)
public class GpsTest {
    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Runs every task queued on the main looper, so handlers and posted callbacks finish before
     * the next assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (background threads post their results). */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        // Tries up to 200 times, sleeping 50 ms each round, which gives background threads about
        // 10 seconds to post their results. Idling after each sleep runs what they posted. The
        // final assertTrue makes a timeout fail the test instead of letting it pass silently.
        for (int i = 0; i < 200 && !condition.call(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue(condition.call());
    }

    /** Location on, permission granted, a fix at the given point; tiles are never downloaded. */
    private static void placeDevice(double lat, double lon) {
        // A nonzero LOCATION_MODE means location is not switched off.
        Settings.Secure.putInt(app().getContentResolver(), Settings.Secure.LOCATION_MODE, 3);
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        fix.setAccuracy(10f);
        fix.setTime(System.currentTimeMillis());
        // The fix goes through the shadow LocationManager, so code that reads the last known
        // location or listens for updates on the network provider sees this point.
        shadowOf(lm).simulateLocation(fix);
        // Every test that places the device starts offline.
        // findAddressSearchPutsAMarkerAndKeepsHistory has to call setOnline(true) before it
        // searches.
        setOnline(false);
    }

    /**
     * Holds the network info that was active the first time setOnline ran. It is static, so later
     * calls and later tests restore that same object when going online.
     */
    private static NetworkInfo online;

    /** Offline keeps osmdroid from fetching tiles (a blank grid); the address search needs online. */
    private static void setOnline(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The original info is captured only once. After the first call passes null to the shadow,
        // reading it again would return null, and online could never be restored.
        if (online == null) {
            online = cm.getActiveNetworkInfo();
        }
        shadowOf(cm).setActiveNetworkInfo(on ? online : null);
    }

    /** Geocoder with one known place: the test's only address source (there is no geocoding service here). */
    @Implements(Geocoder.class)
    public static class PlaceGeocoder {
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double lat, double lon, int max) {
            // Only points within 0.001 degrees of (51.5007, -0.1246) get an address. The longitude
            // check adds 0.1246 because the target longitude is negative. For example,
            // placeDevice(48.0, 2.0) gives an empty list, so no address comes from this geocoder
            // there.
            if (Math.abs(lat - 51.5007) > 0.001 || Math.abs(lon + 0.1246) > 0.001) {
                return Collections.emptyList();
            }
            Address address = new Address(Locale.UK);
            address.setAddressLine(0, "Westminster, London SW1A 0AA, UK");
            return Collections.singletonList(address);
        }
    }

    private static void layout(View view) {
        // A RecyclerView creates no children until it is measured and laid out. Without this,
        // findViewHolderForAdapterPosition returns null.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    @Test
    public void homeCardAndHubTilesOpenTheScreens() throws Exception {
        StartTest.awaitStartup();
        placeDevice(51.5007, -0.1246);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.funcGpsLocation.performClick();
        // The card only starts the hub, so the hub is built separately below rather than taken
        // from this intent.
        assertEquals(GpsLocationActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        GpsLocationActivity hub = Robolectric.buildActivity(GpsLocationActivity.class).setup().get();
        View[] tiles = {hub.binding.gpsRouteFuncMyLocation, hub.binding.gpsRouteFuncFindAddress, hub.binding.gpsRouteFuncSearchNearby,
                hub.binding.gpsRouteFuncSatelliteMap, hub.binding.gpsRouteFuncLiveTraffic, hub.binding.funcCompass};
        Class<?>[] screens = {OSMMyLocationActivity.class, OSMFindAddressActivity.class, OSMSearchNearbyActivity.class,
                GoogleMapActivity.class, GoogleMapActivity.class, CompassActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            tiles[i].performClick();
            idle();
            Intent next = shadowOf(hub).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // Tiles 3 and 4 both open GoogleMapActivity. Only their extras tell them apart: the
            // satellite tile passes mapType 2, and the traffic tile passes mapType 1 with traffic
            // enabled.
            if (i == 3) {
                assertEquals(2, next.getIntExtra("mapType", 0));
            } else if (i == 4) {
                assertEquals(1, next.getIntExtra("mapType", 0));
                assertTrue(next.getBooleanExtra("isEnableTraffic", false));
            }
        }
    }

    @Test
    public void deniedLocationShowsTheSettingsDialog() throws Exception {
        StartTest.awaitStartup();
        Settings.Secure.putInt(app().getContentResolver(), Settings.Secure.LOCATION_MODE, 3);
        shadowOf(app()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        GpsLocationActivity hub = Robolectric.buildActivity(GpsLocationActivity.class).setup().get();
        hub.binding.gpsRouteFuncMyLocation.performClick();
        // This drains whatever the click started, so the null check at the end sees only
        // activities started after the denial.
        shadowOf(hub).getNextStartedActivity();
        String[] asked = shadowOf(hub).getLastRequestedPermission().requestedPermissions;
        // Both permissions are answered with -1, which is PackageManager.PERMISSION_DENIED, and
        // with the request code the activity is expected to use.
        hub.onRequestPermissionsResult(100, asked, new int[]{-1, -1});
        idle();
        assertEquals(hub.getString(R.string.please_turn_on_location_permission), ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog() instanceof com.PermissionDialog);
        assertEquals(null, shadowOf(hub).getNextStartedActivity());
    }

    @Test
    public void myLocationShowsAddressAndCoordinates() throws Exception {
        StartTest.awaitStartup();
        placeDevice(51.5007, -0.1246);
        OSMMyLocationActivity activity = Robolectric.buildActivity(OSMMyLocationActivity.class).setup().get();
        // The address lookup runs off the main thread, so the test waits until the coordinates
        // text has been filled.
        waitFor(() -> activity.binding.tvLatlng.getText().length() > 0);
        assertEquals("Westminster, London SW1A 0AA, UK", activity.binding.tvAddress.getText().toString());
        // The coordinates appear exactly as given, with no rounding, inside parentheses and
        // separated by " , ".
        assertEquals("(51.5007 , -0.1246)", activity.binding.tvLatlng.getText().toString());
        activity.binding.ivShare.performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        // The share action wraps its intent in a chooser, so the text is read from the
        // EXTRA_INTENT inside it.
        assertTrue(share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT)
                .contains("https://maps.google.com/?q=51.5007,-0.1246"));
    }

    @Test
    public void findAddressSearchPutsAMarkerAndKeepsHistory() throws Exception {
        StartTest.awaitStartup();
        // (48.0, 2.0) lies outside PlaceGeocoder's single known place, so no address is known for
        // the device's own position.
        placeDevice(48.0, 2.0);
        NominatimStandIn server = new NominatimStandIn();
        try {
            // This points the app's search at the local NominatimStandIn server. Clearing
            // address_list makes the history start empty, which the later item counts depend on.
            AppUtils.putString(app(), "nominatim_url", server.baseUrl());
            AppUtils.putString(app(), "address_list", "");
            OSMFindAddressActivity find = Robolectric.buildActivity(OSMFindAddressActivity.class).setup().get();
            find.binding.clSearch.performClick();
            Intent toSearch = shadowOf(find).getNextStartedActivityForResult().intent;
            // placeDevice left the device offline, which the search would reject with the network
            // error toast.
            setOnline(true);

            OSMSearchResultActivity search = Robolectric.buildActivity(OSMSearchResultActivity.class, toSearch).setup().get();
            search.binding.etSearchAddress.setText("eiffel");
            search.binding.etSearchAddress.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            // The search runs in the background. The single expected hit is for "eiffel".
            waitFor(() -> search.adapter.getItemCount() == 1);
            RecyclerView list = search.binding.rvSearchHint;
            layout(list);
            list.findViewHolderForAdapterPosition(0).itemView.performClick();
            // Tapping the hit saves it to the history and finishes the activity with a result;
            // waiting for isFinishing covers that background work.
            waitFor(search::isFinishing);
            assertTrue(AppUtils.getString(app(), "address_list", "").contains("Eiffel Tower"));

            Intent result = shadowOf(search).getResultIntent();
            assertEquals(837, shadowOf(search).getResultCode());
            // This hands the search's result back to the find screen under the same request intent
            // and result code 837, as the system would.
            shadowOf(find).receiveResult(toSearch, 837, result);
            assertEquals("Eiffel Tower, Paris, France", find.binding.tvAddress.getText().toString());
            assertEquals("(48.8584 , 2.2945)", find.binding.tvLatlng.getText().toString());
            assertEquals(48.8584, find.mapView.getMapCenter().getLatitude(), 1e-4);
            PackageInfo maps = new PackageInfo();
            maps.packageName = "com.google.android.apps.maps";
            // With the maps package installed, the route button targets that app.
            shadowOf(app().getPackageManager()).installPackage(maps);
            find.binding.clShowRoute.performClick();
            // This advances the main looper clock by 2.1 seconds, so anything the click posted
            // with a delay up to that long runs before the started activity is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
            assertTrue(shadowOf(find).getNextStartedActivity().getDataString()
                    .startsWith("https://www.google.com/maps/dir/?api=1&origin=&destination=48.8584,2.2945&travelmode=driving"));

            // The search screen now lists the hit as history, with the clear-history row; clearing empties it.
            OSMSearchResultActivity again = Robolectric.buildActivity(OSMSearchResultActivity.class).setup().get();
            assertEquals(2, again.adapter.getItemCount());
            assertEquals(1, ((AddressResultBean) again.adapter.getData(0)).getViewType());
            again.onClearHistory();
            ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(-1).performClick();
            idle();
            assertEquals(0, again.adapter.getItemCount());
        } finally {
            // Stopping in finally frees the server's port even when an assertion above fails.
            server.stop();
        }
    }

    @Test
    public void addressSearchRejectsEmptyQueryAndNoNetwork() {
        // No startup wait or device placement is needed here, because both searches are rejected
        // before any lookup.
        OSMSearchResultActivity search = Robolectric.buildActivity(OSMSearchResultActivity.class).setup().get();
        search.binding.etSearchAddress.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(search.getString(R.string.address_empty), ShadowToast.getTextOfLatestToast());
        // Going offline explicitly makes the second toast independent of the network state an
        // earlier test left behind.
        setOnline(false);
        search.binding.etSearchAddress.setText("eiffel");
        search.binding.etSearchAddress.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(search.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nearbyPlaceTypeOpensAMapsSearch() throws Exception {
        StartTest.awaitStartup();
        placeDevice(51.5007, -0.1246);
        PackageInfo maps = new PackageInfo();
        maps.packageName = "com.google.android.apps.maps";
        shadowOf(app().getPackageManager()).installPackage(maps);
        OSMSearchNearbyActivity nearby = Robolectric.buildActivity(OSMSearchNearbyActivity.class).setup().get();
        RecyclerView grid = nearby.binding.rvSearchPlaceTypeList;
        layout(grid);
        // Adapter position 2 is the place type that the asserted query names as "gas station".
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        Intent open = shadowOf(nearby).getNextStartedActivity();
        assertEquals("com.google.android.apps.maps", open.getPackage());
        // The query is put into the URL unencoded, space included.
        assertEquals("https://www.google.com/maps/search/?api=1&query=gas station", open.getDataString());
    }

    @Test
    public void compassShowsTheHeadingOfTheSensors() {
        SensorManager sm = (SensorManager) app().getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        // The activity can only register for these sensors if the shadow SensorManager reports
        // them.
        shadowOf(sm).addSensor(accelerometer);
        shadowOf(sm).addSensor(magnetometer);
        CompassActivity compass = Robolectric.buildActivity(CompassActivity.class).setup().get();
        // Lying flat, magnetic north towards the device's right edge: the top points west.
        for (int i = 0; i < 20; i++) {
            // Gravity is along +z, so the device is flat. The magnetic field's horizontal part is
            // (30, 0), pointing along +x toward the right edge, which makes the heading 270
            // degrees, shown as "W 270°".
            shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                    .setValues(new float[]{0f, 0f, 9.81f}).build());
            shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(magnetometer)
                    .setValues(new float[]{30f, 0f, -40f}).build());
        }
        assertEquals("W 270\u00b0", compass.binding.tvDirection.getText().toString());
    }

    /**
     * The Play-services side of a Google map (absent here): records what the app asks of the map
     * and hands camera updates and icons back as plain wrappers.
     */
    private static <T> T recorder(Class<T> type, List<String> calls) {
        // Every call on the proxy is appended to the shared calls list as its method name followed
        // by Arrays.toString of its arguments, for example "setMapType[1]".
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            String name = method.getName();
            calls.add(name + (args == null ? "" : Arrays.toString(args)));
            Class<?> r = method.getReturnType();
            // A method returning IObjectWrapper gets a wrapper around its own call text. So a
            // camera update or icon passed back into the map later shows in the log under the call
            // that made it.
            if (r == IObjectWrapper.class) {
                return ObjectWrapper.wrap(name + Arrays.toString(args));
            } else if (r.isInterface() && r != IBinder.class) {
                return recorder(r, calls);
            }
            // For primitive return types, MethodType.wrap turns the type into its box class. A
            // zero of the matching box is returned, for example 0 for int and false for boolean.
            // Void and object returns get null.
            Object[] zeros = {false, 0, 0f, 0L, 0d};
            for (Object zero : zeros) {
                if (r.isPrimitive() && r != void.class && MethodType.methodType(r).wrap().returnType() == zero.getClass()) {
                    return zero;
                }
            }
            return null;
        }));
    }

    @Test
    public void googleMapShowsTrafficAndTheCurrentPosition() {
        placeDevice(51.5007, -0.1246);
        List<String> calls = new ArrayList<>();
        // zza is handed a recorder for the camera update delegate and the bitmap descriptor
        // delegate, so the app can build camera updates and marker icons without Play services.
        CameraUpdateFactory.zza(recorder(ICameraUpdateFactoryDelegate.class, calls));
        BitmapDescriptorFactory.zza(recorder(com.google.android.gms.internal.maps.zzi.class, calls));
        Intent intent = new Intent(app(), GoogleMapActivity.class).putExtra("mapType", 1).putExtra("isEnableTraffic", true);
        GoogleMapActivity map = Robolectric.buildActivity(GoogleMapActivity.class, intent).setup().get();
        // The GoogleMap wraps a recorder of IGoogleMapDelegate, so every call onMapReady makes on
        // the map is logged in order.
        map.onMapReady(new GoogleMap(recorder(IGoogleMapDelegate.class, calls)));
        String log = calls.toString();
        // The map type and traffic setting from the intent extras must be the last two calls
        // onMapReady makes.
        assertTrue(log, log.endsWith("setMapType[1], setTrafficEnabled[true]]"));
        assertTrue(log, log.contains("addMarker["));
        assertTrue(log, log.contains("newLatLngZoom[lat/lng: (51.5007,-0.1246), 15.0]"));
        assertEquals(new LatLng(51.5007, -0.1246), map.currentLocation);
    }
}
