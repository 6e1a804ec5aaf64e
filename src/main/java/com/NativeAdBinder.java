package com;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.Map;
import java.util.Random;
import java.util.WeakHashMap;

/**
 * Native ad views of each screen: bind registers a screen's views, NativeAdLoader fills them when
 * an ad arrives. Until then (and with no ad) the views stay as laid out.
 */
public class NativeAdBinder {
    public interface Listener {
    }

    public static final Listener instance = new Listener() {
    };
    /** Told when an ad is put into a screen's views (the exit dialog's listener). */
    public static AdCallback2 callback;
    public static final Map<Activity, Views> views = new WeakHashMap<>();
    static final Random random = new Random();

    public static class Views {
        public NativeAdView adView;
        public TextView name;
        public TextView description;
        public ImageView icon;
        public ImageView feature;
        public RatingBar rating;
        public Button action;
        public String placementLabel;
    }

    public static void bind(Activity activity, NativeAdView adView, TextView name, TextView description, ImageView icon, ImageView feature, Button action) {
        bind(activity, adView, name, description, icon, feature, action, "");
    }

    public static void bind(Activity activity, NativeAdView adView, TextView name, TextView description, ImageView icon, ImageView feature, Button action, String placementLabel) {
        Views v = new Views();
        v.adView = adView;
        v.name = name;
        v.description = description;
        v.icon = icon;
        v.feature = feature;
        v.action = action;
        v.placementLabel = placementLabel;
        views.put(activity, v);
    }

    public static void bind(Activity activity, NativeAdView adView, TextView name, TextView description, RatingBar rating, ImageView icon, Button action, String placementLabel) {
        bind(activity, adView, name, description, icon, null, action, placementLabel);
        views.get(activity).rating = rating;
    }

    /** Puts the ad into the screen's views; an ad for a screen without views is destroyed. */
    public static void show(Activity activity, NativeAd ad) {
        Views v = views.get(activity);
        if (v == null || activity.isFinishing() || activity.isDestroyed()) {
            ad.destroy();
            return;
        }
        v.adView.setHeadlineView(v.name);
        v.name.setText(ad.getHeadline());
        v.adView.setBodyView(v.description);
        v.description.setText(ad.getBody());
        NativeAd.Image icon = ad.getIcon();
        if (icon != null) {
            v.adView.setIconView(v.icon);
            v.icon.setImageDrawable(icon.getDrawable());
        }
        if (v.rating != null && ad.getStarRating() != null) {
            v.adView.setStarRatingView(v.rating);
            v.rating.setRating(ad.getStarRating().floatValue());
        }
        v.adView.setCallToActionView(v.action);
        v.action.setText(ad.getCallToAction());
        v.adView.setVisibility(View.VISIBLE);
        v.adView.post(new NativeAdAttacher(v.adView, ad));
        if (callback != null) {
            callback.onAdLoaded();
        }
    }

    /** Uniform in 0..bound, both ends included. */
    public static int randomInt(int bound) {
        return random.nextInt(bound + 1);
    }

    /** Opens the app's store page (Play Store, else the web page). */
    public static void openStore(Activity activity, String packageName, String placementLabel) {
        AppUtils.openMarket(activity, packageName);
    }
}
