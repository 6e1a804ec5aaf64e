/*
 * Static helpers shared across the app. Preference reads and writes go through one private
 * SharedPreferences file named after the package, and online config values come from a separate
 * file. The other helpers stream assets and convert between dp and pixels. They also filter out
 * fast repeat clicks, check the network, open store pages with a web fallback, and group the
 * device's photos and videos by folder from MediaStore.
 */
package com;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.widget.Toast;

import com.torteren.number.tracker.mobile.locator.callerid.bean.ImageBean;
import com.torteren.number.tracker.mobile.locator.callerid.bean.VideoBean;

import org.osmdroid.config.Configuration;
import org.osmdroid.config.IConfigurationProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * App-wide helpers: preferences (one file named after the package), assets, screen metrics and store links.
 */
public class AppUtils {
    /**
     * applyConfig always sets this, while prepareConfig sets it only when the config and its
     * promote list are both non-null.
     */
    public static PromoteConfig promoteConfig;
    /**
     * Static, so every caller of isFastClick shares the same last-click time.
     */
    private static long lastClickTime;

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static SharedPreferences.Editor getEditor(Context context) {
        return getPreferences(context).edit();
    }

    public static String getString(Context context, String key, String defaultValue) {
        return getPreferences(context).getString(key, defaultValue);
    }

    public static void putString(Context context, String key, String value) {
        // apply() writes to disk in the background; getString sees the new value at once.
        getEditor(context).putString(key, value).apply();
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return getPreferences(context).getInt(key, defaultValue);
    }

    public static void putInt(Context context, String key, int value) {
        getEditor(context).putInt(key, value).apply();
    }

    public static boolean getBooleanPref(Context context, String key, boolean defaultValue) {
        return getPreferences(context).getBoolean(key, defaultValue);
    }

    /** A value of the online configuration that SdkApplication stores. */
    public static String getConfigString(Context context, String key, String defaultValue) {
        // Reads a different file from getPreferences, so values stored with putString are not seen
        // here.
        return context.getSharedPreferences("sdk_preference_", Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    public static void applyConfig(Context context, PromoteConfig config) {
        promoteConfig = config;
    }

    public static void prepareConfig(Context context, PromoteConfig config) {
        if (config != null && config.promoteList != null) {
            promoteConfig = config;
        }
    }

    /** Reads a whole asset as UTF-8; a missing asset throws. */
    public static String readAsset(Context context, String name) throws IOException {
        // try-with-resources closes the asset stream even when copying throws.
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(in, out);
            // Decoded only after the whole asset is buffered, so multi-byte characters split
            // across 8192-byte reads stay intact.
            return out.toString("UTF-8");
        }
    }

    /**
     * Also closes the given input stream in finally, even when opening the file or copying fails,
     * so the caller must not reuse it.
     */
    public static void copyAssetToFile(InputStream in, File file) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            copy(in, out);
        } finally {
            in.close();
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        // read returns -1 at end of stream. Only the bytes actually read are written, so a short
        // last chunk is not padded.
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }

    public static boolean isWritableDir(File dir) {
        return dir.isDirectory() && dir.canWrite();
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static float toFloat(int value) {
        return (float) value;
    }

    public static int dpToPx(float dp) {
        // Uses the system display metrics, not a context's. Math.round picks the nearest pixel: 10
        // dp at density 2.75 is 27.5, which rounds to 28.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static float pxToDp(int px) {
        // Float division: 30 px at density 2.0 gives 15.0 dp.
        return px / Resources.getSystem().getDisplayMetrics().density;
    }

    public static int floorToInt(double value) {
        // Math.floor rounds toward negative infinity, so -1.5 gives -2 where a plain cast would
        // give -1.
        return (int) Math.floor(value);
    }

    /** True when the last click was less than half a second ago. */
    public static boolean isFastClick() {
        // elapsedRealtime counts from boot and ignores wall-clock changes, so setting the clock
        // cannot make a click look fast or slow.
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - lastClickTime < 500;
        // The time is stored even for a fast click, so steady taps 400 ms apart keep returning
        // true. The first call compares against 0, so it is fast only within 500 ms of boot.
        lastClickTime = now;
        return fast;
    }

    public static void showToast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null manager and no active network both count as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Opens the store page of a package; false when no app can show it. */
    public static boolean openMarket(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            // When no app handles market: links, the same intent is retried with the store page's
            // web address.
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
            try {
                context.startActivity(intent);
                return true;
            } catch (ActivityNotFoundException e2) {
                return false;
            }
        }
    }

    /** The app's store page, which lists the developer's other apps. */
    public static void openPopularApps(Activity activity) {
        openMarket(activity, activity.getPackageName());
    }

    public static IConfigurationProvider getMapConfig() {
        return Configuration.getInstance();
    }

    /** Whether a screen is held back; nothing in the app sets a restriction. */
    public static boolean isRestricted() {
        return false;
    }

    /** The device's photos by folder (bucket), every one also under "All". */
    public static HashMap<String, ArrayList<ImageBean>> loadImageMap(Context context) {
        HashMap<String, ArrayList<ImageBean>> map = new HashMap<>();
        Uri base = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // Sorted newest first by _id. Column indexes 0 to 2 follow the projection order. A null
        // cursor gives an empty map, and try-with-resources closes the cursor otherwise.
        try (Cursor c = context.getContentResolver().query(base, new String[]{"_id", "_data", "bucket_display_name"}, null, null, "_id DESC")) {
            while (c != null && c.moveToNext()) {
                ImageBean bean = new ImageBean(c.getString(1), ContentUris.withAppendedId(base, c.getLong(0)));
                addMedia(map, c.getString(2), bean);
            }
        }
        return map;
    }

    /** The device's videos by folder (bucket), every one also under "All". */
    public static HashMap<String, ArrayList<VideoBean>> loadVideoMap(Context context) {
        HashMap<String, ArrayList<VideoBean>> map = new HashMap<>();
        Uri base = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        try (Cursor c = context.getContentResolver().query(base, new String[]{"_id", "_data", "bucket_display_name", "duration"}, null, null, "_id DESC")) {
            while (c != null && c.moveToNext()) {
                // Column 3 is the duration, passed as VideoBean's first argument.
                VideoBean bean = new VideoBean(c.getInt(3), ContentUris.withAppendedId(base, c.getLong(0)), c.getString(1));
                addMedia(map, c.getString(2), bean);
            }
        }
        return map;
    }

    static <T> void addMedia(HashMap<String, ArrayList<T>> map, String folder, T item) {
        // Each item goes into "All" and into its folder's list. An item with a null folder appears
        // only under "All", and one in a folder named "All" is added to that list twice.
        for (String key : new String[]{"All", folder}) {
            if (key == null)
                continue;
            ArrayList<T> list = map.get(key);
            // A key's list is created the first time that key is used.
            if (list == null)
                map.put(key, list = new ArrayList<>());
            list.add(item);
        }
    }
}
