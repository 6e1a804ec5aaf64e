package com;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.maps.model.LatLng;

/**
 * Coordinate helpers for the map screens: fixes are used as they come (WGS-84), and a place is
 * shared as text with a map link.
 */
public class CoordinateUtils {

    public static double[] convert(double lat, double lon) {
        return new double[]{lat, lon};
    }

    public static double[] transform(double lat, double lon) {
        return convert(lat, lon);
    }

    public static void openNavigation(Activity activity, String name, String latLngText, LatLng latLng) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, name + "\n" + latLngText + "\nhttps://maps.google.com/?q="
                + latLng.latitude + "," + latLng.longitude);
        activity.startActivity(Intent.createChooser(intent, name));
    }
}
