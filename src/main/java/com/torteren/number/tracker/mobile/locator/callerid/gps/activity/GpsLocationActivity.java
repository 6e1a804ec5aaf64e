/*
 * Hosts a GPS tools menu and sends each tool to a map or compass screen once location access is
 * confirmed. init inflates the layout, checks that every required view exists, builds the binding,
 * sets up the status bar, attaches a click listener to each tool tile and shows a rating dialog.
 * requestLocationPermission asks for fine and coarse location, and on success reads the public
 * functionType field to choose which activity to launch through ActivityLauncher with the
 * AdConfig.location placement. When permission is denied or location services are off, it shows a
 * toast, a settings dialog, or both. checkPlayServices separately reports whether Google Play
 * services can be used.
 */
package com.torteren.number.tracker.mobile.locator.callerid.gps.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.AccuracyClickListener;
import com.ActivityLauncher;
import com.AppUtils;
import com.BackClickListener;
import com.CallUtils;
import com.FindAddressClickListener;
import com.GpsClickListener;
import com.GpsLocationClickListener;
import com.GpsSearchClickListener;
import com.ListTypeHelper;
import com.OnCompassClickListener;
import com.PermissionDialog;
import com.AdPlacement;
import com.PermissionRequester;
import com.AdConfig;
import com.google.android.gms.common.GoogleApiAvailability;
import com.RatingDialog;
import com.RouteFinderClickListener;
import com.SpeedCameraClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.google.android.material.imageview.ShapeableImageView;
import com.torteren.number.tracker.mobile.locator.callerid.R;
import com.torteren.number.tracker.mobile.locator.callerid.base.BaseActivity;
import com.torteren.number.tracker.mobile.locator.callerid.databinding.ActivityGpsLocationBinding;
import com.torteren.number.tracker.mobile.locator.callerid.databinding.NativeAdCornerBigBinding;
import com.torteren.number.tracker.mobile.locator.callerid.homepage.MainActivity;

import java.util.Arrays;
import java.util.List;

public class GpsLocationActivity extends BaseActivity {

    // fields
    public int functionType;
    /**
     * Five activity classes reachable from this menu; all except CompassActivity are launch
     * targets in onGranted below.
     */
    public static List<Class> activityClasses = Arrays.asList(new Class[]{OSMMyLocationActivity.class, OSMFindAddressActivity.class, OSMSearchNearbyActivity.class, GoogleMapActivity.class, CompassActivity.class});
    /**
     * A single-element list holding AdConfig.location, the same placement passed to every
     * ActivityLauncher.start call in this class.
     */
    public static List<AdPlacement> permissionGroups = Arrays.asList(new AdPlacement[]{AdConfig.location});
    /**
     * Null until init assigns it, so anything that reads views through it must run after init.
     */
    public ActivityGpsLocationBinding binding;

    /**
     * Only copies binding.nativeAdBinding into a local; because binding is null before init runs,
     * calling this first throws NullPointerException.
     */
    @Override
    public void setupViews() {
        NativeAdCornerBigBinding nativeAdCornerBigBinding = binding.nativeAdBinding;
    }

    @Override
    public void init() {
        // Inflated with no parent and attachToRoot false, so the view is detached here and only
        // attached by setContentView further down.
        View inflate = getLayoutInflater().inflate(R.layout.activity_gps_location, null, false);
        // i always holds the ID of the view being looked up, so if a lookup returns null, the
        // exception at the end can name exactly that view.
        int i = R.id.banner;
        // Each lookup is nested inside the previous null check, so the chain stops at the first
        // missing view and falls through to the throw without building the binding.
        FrameLayout banner = (FrameLayout) inflate.findViewById(R.id.banner);
        if (banner != null) {
            i = R.id.cl_title;
            ConstraintLayout clTitle = (ConstraintLayout) inflate.findViewById(R.id.cl_title);
            if (clTitle != null) {
                i = R.id.funcCompass;
                ConstraintLayout funcCompass = (ConstraintLayout) inflate.findViewById(R.id.funcCompass);
                if (funcCompass != null) {
                    i = R.id.gpsRouteAdArea;
                    ConstraintLayout gpsRouteAdArea = (ConstraintLayout) inflate.findViewById(R.id.gpsRouteAdArea);
                    if (gpsRouteAdArea != null) {
                        i = R.id.gpsRouteFuncFindAddress;
                        ConstraintLayout gpsRouteFuncFindAddress = (ConstraintLayout) inflate.findViewById(R.id.gpsRouteFuncFindAddress);
                        if (gpsRouteFuncFindAddress != null) {
                            i = R.id.gpsRouteFuncLiveTraffic;
                            ConstraintLayout gpsRouteFuncLiveTraffic = (ConstraintLayout) inflate.findViewById(R.id.gpsRouteFuncLiveTraffic);
                            if (gpsRouteFuncLiveTraffic != null) {
                                i = R.id.gpsRouteFuncMyLocation;
                                ConstraintLayout gpsRouteFuncMyLocation = (ConstraintLayout) inflate.findViewById(R.id.gpsRouteFuncMyLocation);
                                if (gpsRouteFuncMyLocation != null) {
                                    i = R.id.gpsRouteFuncRouteFinder;
                                    ConstraintLayout gpsRouteFuncRouteFinder = (ConstraintLayout) inflate.findViewById(R.id.gpsRouteFuncRouteFinder);
                                    if (gpsRouteFuncRouteFinder != null) {
                                        i = R.id.gpsRouteFuncSatelliteMap;
                                        ConstraintLayout gpsRouteFuncSatelliteMap = (ConstraintLayout) inflate.findViewById(R.id.gpsRouteFuncSatelliteMap);
                                        if (gpsRouteFuncSatelliteMap != null) {
                                            i = R.id.gpsRouteFuncSearchNearby;
                                            ConstraintLayout gpsRouteFuncSearchNearby = (ConstraintLayout) inflate.findViewById(R.id.gpsRouteFuncSearchNearby);
                                            if (gpsRouteFuncSearchNearby != null) {
                                                i = R.id.gpsRouteFuncSpeedCameraRadar;
                                                ConstraintLayout gpsRouteFuncSpeedCameraRadar = (ConstraintLayout) inflate.findViewById(R.id.gpsRouteFuncSpeedCameraRadar);
                                                if (gpsRouteFuncSpeedCameraRadar != null) {
                                                    i = R.id.gpsRouteIvCompass;
                                                    ImageView gpsRouteIvCompass = (ImageView) inflate.findViewById(R.id.gpsRouteIvCompass);
                                                    if (gpsRouteIvCompass != null) {
                                                        i = R.id.gpsRouteIvFindAddress;
                                                        ImageView gpsRouteIvFindAddress = (ImageView) inflate.findViewById(R.id.gpsRouteIvFindAddress);
                                                        if (gpsRouteIvFindAddress != null) {
                                                            i = R.id.gpsRouteIvMyLocation;
                                                            ImageView gpsRouteIvMyLocation = (ImageView) inflate.findViewById(R.id.gpsRouteIvMyLocation);
                                                            if (gpsRouteIvMyLocation != null) {
                                                                i = R.id.gpsRouteIvSatelliteMap;
                                                                ImageView gpsRouteIvSatelliteMap = (ImageView) inflate.findViewById(R.id.gpsRouteIvSatelliteMap);
                                                                if (gpsRouteIvSatelliteMap != null) {
                                                                    i = R.id.gpsRouteIvSearchNearby;
                                                                    ImageView gpsRouteIvSearchNearby = (ImageView) inflate.findViewById(R.id.gpsRouteIvSearchNearby);
                                                                    if (gpsRouteIvSearchNearby != null) {
                                                                        i = R.id.gpsRouteIvSpeedCameraRadar;
                                                                        ImageView gpsRouteIvSpeedCameraRadar = (ImageView) inflate.findViewById(R.id.gpsRouteIvSpeedCameraRadar);
                                                                        if (gpsRouteIvSpeedCameraRadar != null) {
                                                                            i = R.id.gpsRouteTvCompass;
                                                                            TextView gpsRouteTvCompass = (TextView) inflate.findViewById(R.id.gpsRouteTvCompass);
                                                                            if (gpsRouteTvCompass != null) {
                                                                                i = R.id.gpsRouteTvFindAddress;
                                                                                TextView gpsRouteTvFindAddress = (TextView) inflate.findViewById(R.id.gpsRouteTvFindAddress);
                                                                                if (gpsRouteTvFindAddress != null) {
                                                                                    i = R.id.gpsRouteTvMyLocation;
                                                                                    TextView gpsRouteTvMyLocation = (TextView) inflate.findViewById(R.id.gpsRouteTvMyLocation);
                                                                                    if (gpsRouteTvMyLocation != null) {
                                                                                        i = R.id.gpsRouteTvSatelliteMap;
                                                                                        TextView gpsRouteTvSatelliteMap = (TextView) inflate.findViewById(R.id.gpsRouteTvSatelliteMap);
                                                                                        if (gpsRouteTvSatelliteMap != null) {
                                                                                            i = R.id.gpsRouteTvSearchNearby;
                                                                                            TextView gpsRouteTvSearchNearby = (TextView) inflate.findViewById(R.id.gpsRouteTvSearchNearby);
                                                                                            if (gpsRouteTvSearchNearby != null) {
                                                                                                i = R.id.gpsRouteTvSpeedCameraRadar;
                                                                                                TextView gpsRouteTvSpeedCameraRadar = (TextView) inflate.findViewById(R.id.gpsRouteTvSpeedCameraRadar);
                                                                                                if (gpsRouteTvSpeedCameraRadar != null) {
                                                                                                    i = R.id.iv_back;
                                                                                                    AppCompatImageView ivBack = (AppCompatImageView) inflate.findViewById(R.id.iv_back);
                                                                                                    if (ivBack != null) {
                                                                                                        i = R.id.iv_compass__iv_live_traffic;
                                                                                                        ImageView ivCompassIvLiveTraffic = (ImageView) inflate.findViewById(R.id.iv_compass__iv_live_traffic);
                                                                                                        if (ivCompassIvLiveTraffic != null) {
                                                                                                            i = R.id.iv_inner_radar_tag;
                                                                                                            ImageView ivInnerRadarTag = (ImageView) inflate.findViewById(R.id.iv_inner_radar_tag);
                                                                                                            if (ivInnerRadarTag != null) {
                                                                                                                i = R.id.ivRouteFinder;
                                                                                                                ShapeableImageView ivRouteFinder = (ShapeableImageView) inflate.findViewById(R.id.ivRouteFinder);
                                                                                                                if (ivRouteFinder != null) {
                                                                                                                    i = R.id.native_ad;
                                                                                                                    // The native ad slot is an included layout, so it is
                                                                                                                    // fetched as a plain View and wrapped with its own
                                                                                                                    // binding instead of being cast.
                                                                                                                    View nativeAdView = inflate.findViewById(R.id.native_ad);
                                                                                                                    if (nativeAdView != null) {
                                                                                                                        NativeAdCornerBigBinding nativeAd = NativeAdCornerBigBinding.bind(nativeAdView);
                                                                                                                        i = R.id.scrollView;
                                                                                                                        ScrollView scrollView = (ScrollView) inflate.findViewById(R.id.scrollView);
                                                                                                                        if (scrollView != null) {
                                                                                                                            i = R.id.tv_compass;
                                                                                                                            TextView tvCompass = (TextView) inflate.findViewById(R.id.tv_compass);
                                                                                                                            if (tvCompass != null) {
                                                                                                                                i = R.id.tv_default;
                                                                                                                                TextView tvDefault = (TextView) inflate.findViewById(R.id.tv_default);
                                                                                                                                if (tvDefault != null) {
                                                                                                                                    i = R.id.tvRouteFinder;
                                                                                                                                    TextView tvRouteFinder = (TextView) inflate.findViewById(R.id.tvRouteFinder);
                                                                                                                                    if (tvRouteFinder != null) {
                                                                                                                                        // The root of the layout is cast directly, so a root
                                                                                                                                        // element other than ConstraintLayout would throw
                                                                                                                                        // ClassCastException here rather than the
                                                                                                                                        // missing-view error.
                                                                                                                                        ConstraintLayout rootView = (ConstraintLayout) inflate;
                                                                                                                                        // Constructor arguments are positional, so adding,
                                                                                                                                        // removing or reordering views in the layout
                                                                                                                                        // requires this call to change to match.
                                                                                                                                        this.binding = new ActivityGpsLocationBinding(rootView, banner, clTitle, funcCompass, gpsRouteAdArea, gpsRouteFuncFindAddress, gpsRouteFuncLiveTraffic, gpsRouteFuncMyLocation, gpsRouteFuncRouteFinder, gpsRouteFuncSatelliteMap, gpsRouteFuncSearchNearby, gpsRouteFuncSpeedCameraRadar, gpsRouteIvCompass, gpsRouteIvFindAddress, gpsRouteIvMyLocation, gpsRouteIvSatelliteMap, gpsRouteIvSearchNearby, gpsRouteIvSpeedCameraRadar, gpsRouteTvCompass, gpsRouteTvFindAddress, gpsRouteTvMyLocation, gpsRouteTvSatelliteMap, gpsRouteTvSearchNearby, gpsRouteTvSpeedCameraRadar, ivBack, ivCompassIvLiveTraffic, ivInnerRadarTag, ivRouteFinder, nativeAd, scrollView, tvCompass, tvDefault, tvRouteFinder);
                                                                                                                                        // Runs only after all lookups succeed, so the screen
                                                                                                                                        // is never shown with a partial binding.
                                                                                                                                        setContentView(rootView);
                                                                                                                                        ImmersionBar statusBar = ImmersionBar.with(this);
                                                                                                                                        // false asks for light status-bar icons; 0.2f is the
                                                                                                                                        // alpha passed with it.
                                                                                                                                        statusBar.statusBarDarkFont(false, 0.2f);
                                                                                                                                        // titleBar offsets clTitle so the title row sits
                                                                                                                                        // below the status bar instead of under it.
                                                                                                                                        statusBar.titleBar(this.binding.clTitle).init();
                                                                                                                                        List<Class> mainClasses = MainActivity.activityClasses;
                                                                                                                                        // Sets the static mode shared by every
                                                                                                                                        // ActivityLauncher caller; it stays 1 for later
                                                                                                                                        // launches until other code changes it.
                                                                                                                                        ActivityLauncher.mode = 1;
                                                                                                                                        // Each listener receives this activity, so the
                                                                                                                                        // handlers can call back into it, for example to set
                                                                                                                                        // functionType or request permission.
                                                                                                                                        this.binding.ivBack.setOnClickListener(new BackClickListener(this));
                                                                                                                                        this.binding.gpsRouteFuncMyLocation.setOnClickListener(new GpsLocationClickListener(this));
                                                                                                                                        this.binding.gpsRouteFuncFindAddress.setOnClickListener(new FindAddressClickListener(this));
                                                                                                                                        this.binding.gpsRouteFuncSpeedCameraRadar.setOnClickListener(new SpeedCameraClickListener(this));
                                                                                                                                        this.binding.gpsRouteFuncRouteFinder.setOnClickListener(new RouteFinderClickListener(this));
                                                                                                                                        this.binding.gpsRouteFuncSearchNearby.setOnClickListener(new GpsSearchClickListener(this));
                                                                                                                                        // The satellite-map tile is wired to
                                                                                                                                        // AccuracyClickListener and the live-traffic tile to
                                                                                                                                        // GpsClickListener; keep this pairing when editing
                                                                                                                                        // tiles.
                                                                                                                                        this.binding.gpsRouteFuncSatelliteMap.setOnClickListener(new AccuracyClickListener(this));
                                                                                                                                        this.binding.gpsRouteFuncLiveTraffic.setOnClickListener(new GpsClickListener(this));
                                                                                                                                        this.binding.funcCompass.setOnClickListener(new OnCompassClickListener(this));
                                                                                                                                        // Runs on every init, so the rating dialog appears
                                                                                                                                        // each time this activity is created.
                                                                                                                                        new RatingDialog(this).show();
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
        // Reached when any lookup returned null. For example, if cl_title is absent, i was last
        // set to R.id.cl_title, so getResourceName puts that view's full resource name at the end
        // of the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Must be called after functionType is set, because the granted path reads it only when the
     * permission result arrives, not when the request is made.
     */
    public void requestLocationPermission() {
        // Both fine and coarse location are requested together, so one result covers both levels
        // of accuracy.
        String[] strArr = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
        PermissionRequester.PermissionCallback callback = new PermissionRequester.PermissionCallback() {

            @Override
            public void onGranted() {
                Intent intent;
                // A granted permission is not enough on its own; if device location services are
                // off, nothing is launched and only the toast at the end of this method appears.
                if (CallUtils.isLocationEnabled(GpsLocationActivity.this)) {
                    GpsLocationActivity gpsLocationActivity = GpsLocationActivity.this;
                    // The index selects the destination: 0 opens OSMMyLocationActivity, 1
                    // OSMFindAddressActivity, 2 OSMSearchNearbyActivity, 3 GoogleMapActivity with
                    // mapType 2, and 4 GoogleMapActivity with mapType 1 and traffic on. For
                    // example, index 3 passes the first three checks, builds the mapType 2 intent
                    // and reaches the shared launch below.
                    int index = ListTypeHelper.toIndex(gpsLocationActivity.functionType);
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                if (index != 3) {
                                    if (index != 4) {
                                        return;
                                    }
                                    // Index 4 launches here with its own return because it adds
                                    // the isEnableTraffic extra, which the shared launch path for
                                    // indexes 1 to 3 does not set.
                                    Intent intent2 = new Intent(gpsLocationActivity, GoogleMapActivity.class);
                                    intent2.putExtra("mapType", 1);
                                    intent2.putExtra("isEnableTraffic", true);
                                    ActivityLauncher.start(gpsLocationActivity, intent2, false, AdConfig.location, "");
                                    return;
                                }
                                intent = new Intent(gpsLocationActivity, GoogleMapActivity.class);
                                intent.putExtra("mapType", 2);
                            } else {
                                intent = new Intent(gpsLocationActivity, OSMSearchNearbyActivity.class);
                            }
                        } else {
                            intent = new Intent(gpsLocationActivity, OSMFindAddressActivity.class);
                        }
                        // Shared launch for indexes 1, 2 and 3, whichever intent was built above.
                        ActivityLauncher.start(gpsLocationActivity, intent, false, AdConfig.location, "");
                        return;
                    }
                    // For index 0, nothing happens when AppUtils.isRestricted() is true, and no
                    // message is shown to the user.
                    if (AppUtils.isRestricted()) {
                        return;
                    }
                    ActivityLauncher.start(gpsLocationActivity, new Intent(gpsLocationActivity, OSMMyLocationActivity.class), false, AdConfig.location, "");
                    return;
                }
                Toast.makeText(GpsLocationActivity.this, R.string.please_turn_on_GPS_and_location, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDenied(String[] strArr2) {
                // The location-services check comes first; when services are off, only the GPS
                // toast is shown and the settings dialog is skipped.
                if (!CallUtils.isLocationEnabled(GpsLocationActivity.this)) {
                    Toast.makeText(GpsLocationActivity.this, R.string.please_turn_on_GPS_and_location, Toast.LENGTH_SHORT).show();
                } else {
                    PermissionDialog dialog = new PermissionDialog(GpsLocationActivity.this);
                    // The dialog's message and its confirm action are set before show() so the
                    // dialog opens already configured.
                    dialog.message = GpsLocationActivity.this.getResources().getString(R.string.please_turn_on_location_permission);
                    // Opens the app's system settings page so the permission can be granted manually
                    dialog.confirmListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // startActivity can throw ActivityNotFoundException if no app handles
                            // the settings action; the exception is caught and logged so the click
                            // does not crash the activity.
                            try {
                                Intent intent = new Intent();
                                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                // The package: URI points the app-details screen at this app
                                // specifically.
                                intent.setData(Uri.parse("package:" + GpsLocationActivity.this.getPackageName()));
                                GpsLocationActivity.this.startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    };
                    dialog.show();
                    // The toast appears together with the dialog and repeats the same permission
                    // message.
                    Toast.makeText(GpsLocationActivity.this, R.string.please_turn_on_location_permission, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onDeniedForever(String[] strArr2) {
                // Handled exactly like onDenied: check location services first, then offer the
                // settings dialog.
                if (!CallUtils.isLocationEnabled(GpsLocationActivity.this)) {
                    Toast.makeText(GpsLocationActivity.this, R.string.please_turn_on_GPS_and_location, Toast.LENGTH_SHORT).show();
                } else {
                    PermissionDialog dialog = new PermissionDialog(GpsLocationActivity.this);
                    dialog.message = GpsLocationActivity.this.getResources().getString(R.string.please_turn_on_location_permission);
                    // Opens this app's system details page; permanently denied permissions can
                    // then only be granted there by hand.
                    dialog.confirmListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Caught for the same reason as in onDenied, so a missing settings
                            // screen only logs a stack trace.
                            try {
                                Intent intent = new Intent();
                                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                intent.setData(Uri.parse("package:" + GpsLocationActivity.this.getPackageName()));
                                GpsLocationActivity.this.startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    };
                    dialog.show();
                    // As in onDenied, a toast accompanies the dialog.
                    Toast.makeText(GpsLocationActivity.this, R.string.please_turn_on_location_permission, Toast.LENGTH_SHORT).show();
                }
            }
        };
        // permissionHelper is inherited, since this class does not declare it; the callback
        // receives exactly one of three outcomes: granted, denied, or denied forever.
        permissionHelper.request(strArr, true, callback);
    }

    // Shows the Play services error dialog when the services are missing but resolvable
    public final boolean checkPlayServices() {
        // The minimum version required is the client library's own version code, so an older
        // installed Play services counts as unavailable.
        int versionCode = GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE;
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int status = googleApiAvailability.isGooglePlayServicesAvailable(this, versionCode);
        // Status 0 is ConnectionResult.SUCCESS, the only case that returns true.
        if (status == 0) {
            return true;
        }
        if (googleApiAvailability.isUserResolvableError(status)) {
            // Resolvable problems such as an outdated or disabled Play services get the system
            // error dialog, using request code 2404.
            googleApiAvailability.getErrorDialog(this, status, 2404).show();
            return false;
        }
        // Both failure paths return false; they differ only in whether a dialog was shown first.
        return false;
    }

    /**
     * Only delegates to BaseActivity; this class adds no cleanup of its own.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
