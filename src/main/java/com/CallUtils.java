/*
 * Static helpers for a dialer app that launch contact screens, load saved lists from stored JSON,
 * read the active call and route its audio, and probe the device. The `activeCall` and
 * `inCallService` fields are shared state set outside these methods; `getCallerNumber`,
 * `isCallActive` and `setSpeakerOn` read them and do nothing useful while they are null. The
 * vendor checks (EMUI, Flyme, MIUI) all read system properties through `getSystemProperty`. The
 * contact methods launch intents only when some activity resolves them, so on a device with no
 * handler they do nothing.
 */
package com;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.telecom.Call;
import android.telecom.CallAudioState;
import android.telecom.TelecomManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torteren.number.tracker.mobile.locator.callerid.bean.AddressResultBean;
import com.torteren.number.tracker.mobile.locator.callerid.bean.ButtonStyleThemeBean;
import com.torteren.number.tracker.mobile.locator.callerid.dialer.InCallService;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class CallUtils {
    /**
     * Volatile so that a call set on one thread is seen by readers on other threads; null means
     * there is no current call.
     */
    public static volatile Call activeCall = null;
    /**
     * Null until assigned elsewhere; while null, `setSpeakerOn` returns false without changing the
     * route.
     */
    public static InCallService inCallService = null;

    public static void startInsertContact(Activity activity, String phoneNum) {
        Intent localIntent = new Intent("android.intent.action.INSERT", Uri.withAppendedPath(Uri.parse("content://com.android.contacts"), "contacts"));
        localIntent.setType("vnd.android.cursor.dir/person");
        localIntent.setType("vnd.android.cursor.dir/contact");
        localIntent.setType("vnd.android.cursor.dir/raw_contact");
        // The phone extra is added only for a non-empty number, so the insert screen opens blank
        // otherwise.
        if (!TextUtils.isEmpty(phoneNum)) {
            localIntent.putExtra("phone", phoneNum);
        }
        if (localIntent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(localIntent);
        }
    }

    public static void editOrInsertContact(Activity activity, String phoneNum, int requestCode) {
        ContentResolver resolver = activity.getContentResolver();
        Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
        String contactId = null;
        String[] projection = new String[]{"contact_id"};
        String[] selectionArgs = new String[]{phoneNum};
        if (uri != null) {
            // Matches Phone data rows whose `data1` value equals `phoneNum` exactly, so a number
            // stored in a different format, such as with spaces, finds no match and falls through
            // to the insert-or-edit branch.
            Cursor contactCursor = resolver.query(uri, projection, "data1=?", selectionArgs, null);
            // A null cursor means nothing is launched at all.
            if (contactCursor != null) {
                // Only the first matching row is used; if several contacts share the number, the
                // first one returned is edited.
                if (contactCursor.moveToFirst()) {
                    contactId = contactCursor.getString(contactCursor.getColumnIndex("contact_id"));
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("content://com.android.contacts/contacts/");
                    stringBuilder.append(contactId);
                    Intent intent = new Intent("android.intent.action.EDIT", Uri.parse(stringBuilder.toString()));
                    if (intent.resolveActivity(activity.getPackageManager()) != null) {
                        // The editor's result returns to the calling activity under `requestCode`.
                        activity.startActivityForResult(intent, requestCode);
                    }
                } else {
                    Intent intent2 = new Intent("android.intent.action.INSERT_OR_EDIT");
                    intent2.setType("vnd.android.cursor.item/contact");
                    intent2.putExtra("phone", phoneNum);
                    // Type code 3 is ContactsContract's work phone type.
                    intent2.putExtra("phone_type", 3);
                    if (intent2.resolveActivity(activity.getPackageManager()) != null) {
                        activity.startActivityForResult(intent2, requestCode);
                    }
                }
                contactCursor.close();
            }
        }
    }

    public static List<ButtonStyleThemeBean> getButtonStyleThemes(Context context) {
        String listJson = AppUtils.getString(context, "save_button_style_theme", "");
        // An empty or missing value yields a new empty list rather than null.
        if (TextUtils.isEmpty(listJson)) {
            return new ArrayList();
        }
        // The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
        // builds `ButtonStyleThemeBean` objects rather than generic maps.
        return (List) new Gson().fromJson(listJson, new TypeToken<List<ButtonStyleThemeBean>>() {
        }.getType());
    }

    public static List<AddressResultBean> getAddressList(Context context) {
        String listJson = AppUtils.getString(context, "address_list", "");
        if (TextUtils.isEmpty(listJson)) {
            return new ArrayList();
        }
        // Deserialized the same way as the button themes, under the `address_list` key.
        return (List) new Gson().fromJson(listJson, new TypeToken<List<AddressResultBean>>() {
        }.getType());
    }

    public static String getCallerNumber() {
        if (activeCall == null) {
            return "";
        }
        String hString;
        Call.Details call = activeCall.getDetails();
        try {
            // Drops the first four characters (the scheme prefix) and decodes spaces and plus
            // signs; for example "tel:%2B1%20555" becomes "+1555". Any exception, such as a null
            // handle, yields an empty string.
            hString = call.getHandle().toString().substring(4).replaceAll("%20", "").replace("%2B", "+");
        } catch (Exception e) {
            hString = "";
        }
        return hString;
    }

    public static String  buildDirectionsUrl(String start, String end, String travelMode){
        // Origin, destination and travel mode are appended verbatim; no encoding is done here.
        StringBuilder url = new StringBuilder();
        url.append( "https://www.google.com/maps/dir/?api=1&origin=" );
        url.append( start );
        url.append( "&destination=" );
        url.append( end );
        url.append( "&travelmode=" );
        url.append(  travelMode );
        url.append( "&key=" );
        url.append( "YOUR_GOOGLE_API_KEY" );
        return url.toString();
    }

    public static File getOsmdroidStorageDir() {
        File f = null;

        String path = null;
        String cmd = "cat /proc/mounts";
        Runtime run = Runtime.getRuntime();
        BufferedReader reader = null;
        try {
            Process proc = run.exec(cmd);
            InputStream is = new BufferedInputStream(proc.getInputStream());

            reader = new BufferedReader(new InputStreamReader(is));
            String line = "";
            while ((line = reader.readLine()) != null) {
                // Looks for the mount whose point lies under an sdcard path containing
                // `.android_secure`; in a mounts line the second space-separated field is the
                // mount point.
                if (line.contains("sdcard") && line.contains(".android_secure")) {
                    String[] strArray = line.split(" ");
                    if ((strArray != null) && (strArray.length >= 5)) {
                        // For example, "/dev/block/vold/179:1 /mnt/sdcard/.android_secure vfat ro
                        // 0 0" gives "/mnt/sdcard".
                        path = strArray[1].replace("/.android_secure", "");
                        break;
                    }
                }
            }
            // No secure sdcard mount found: fall back to the external storage directory
            if (path == null) {
                reader.close();
                is.close();
                path = Environment.getExternalStorageDirectory().getPath();
            }
            f = new File(path, "/osmdroid");
        } catch (Exception e) {
            // Any failure while running or reading the command falls back to the external storage
            // root.
            f = new File(Environment.getExternalStorageDirectory().getPath(), "/osmdroid");
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
        }
        // Creation is attempted when the directory is missing, but the `File` is returned whether
        // or not `mkdirs` succeeds.
        if (!f.exists()) {//try to create the directory
            if (!f.mkdirs()) {
                f.getAbsolutePath();
            }
        }
        return f;
    }

    public static String getSystemProperty(String key, String defaultValue) {
        String value = defaultValue;
        try {
            // `SystemProperties` is not a public SDK class, so it is reached by reflection; any
            // failure (class or method missing, or invoke error) prints the trace and returns
            // `defaultValue`.
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method get = clazz.getMethod("get", String.class, String.class);
            // `get` is static, so the receiver passed to `invoke` is ignored.
            value = (String) (get.invoke(clazz, key, defaultValue));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    public static boolean isPackageInstalled(Context context,String packagename) {
        PackageManager pm = context.getPackageManager();
        // Every installed package name is collected and matched exactly against `packagename`; a
        // null list gives false.
        List<PackageInfo> pis = pm.getInstalledPackages(0);
        List<String> strings = new ArrayList<>();
        if (pis != null) {
            for (int i = 0; i < pis.size(); i++) {
                PackageInfo packageInfo = pis.get(i);
                strings.add(packageInfo.packageName);
            }
        }
        return strings.contains(packagename);
    }

    public static boolean isDefaultDialer(Activity activity) {
        // Before Android M (API 23) TelecomManager has no default-dialer query, so the app is
        // treated as not the default.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        TelecomManager telecomManager = (TelecomManager) activity.getSystemService(Context.TELECOM_SERVICE);
        return telecomManager.getDefaultDialerPackage() != null
                && telecomManager.getDefaultDialerPackage().equals(activity.getPackageName());
    }

    public static boolean isEmui() {
        return !TextUtils.isEmpty(getSystemProperty("ro.build.version.emui", ""));
    }

    public static boolean isEmui3() {
        String emuiVersion = "";
        if (isEmui()) {
            emuiVersion = getSystemProperty("ro.build.version.emui", "");
        }
        // Accepts any of three EMUI 3 version strings; on a non-EMUI device the version stays
        // empty and none of them match.
        if (emuiVersion.contains("EmotionUI_3.0") || "EmotionUI 3".equals(emuiVersion) || emuiVersion.contains("EmotionUI_3.1")) {
            return true;
        }
        return false;
    }


    public static boolean isFlymeV4OrLater() {
        String displayId = "";
        if (getSystemProperty("ro.build.display.id", "").toLowerCase().contains("flyme")) {
            displayId = getSystemProperty("ro.build.display.id", "");
        }
        if (!displayId.isEmpty()) {
            try {
                int versionNumber;
                // The major version digit is read at a fixed position: index 9 when the ID
                // contains "os" (for example "Flyme OS 4.1" gives 4), otherwise index 6 (for
                // example "Flyme 5.1" gives 5).
                if (displayId.toLowerCase().contains("os")) {
                    versionNumber = Integer.valueOf(displayId.substring(9, 10)).intValue();
                } else {
                    versionNumber = Integer.valueOf(displayId.substring(6, 7)).intValue();
                }
                if (versionNumber >= 4) {
                    return true;
                }
            } catch (NumberFormatException e) {
            }
        }
        return false;
    }

    public static final boolean isLocationEnabled(Context context) {
        if (context == null) {
            // A null context is reported as location enabled.
            return true;
        }
        try {
            // A `location_mode` of 0 means location is off; a missing setting is also reported as
            // disabled.
            if (Settings.Secure.getInt(context.getContentResolver(), "location_mode") == 0) {
                return false;
            }
            return true;
        } catch (Settings.SettingNotFoundException e) {
            return false;
        }
    }

    public static boolean isMiui() {
        return !TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name", ""));
    }

    public static boolean isMiuiV6OrLater() {
        String versionName = "";
        if (isMiui()) {
            versionName = getSystemProperty("ro.miui.ui.version.name", "");
        }
        if (!versionName.isEmpty()) {
            try {
                // Drops the leading character of the version name, so "V10" parses to 10 and
                // passes, while "V5" gives 5 and fails.
                if (Integer.valueOf(versionName.substring(1)).intValue() >= 6) {
                    return true;
                }
            } catch (NumberFormatException e) {
            }
        }
        return false;
    }

    // True while the current call is ringing
    public static boolean isCallActive() {
        return activeCall != null && activeCall.getState() == Call.STATE_RINGING;
    }

    public static boolean setSpeakerOn(boolean speakerOn) {
        if (inCallService != null) {
            if (speakerOn) {
                // Returns true once a route is requested, whether or not the route actually
                // changes.
                inCallService.setAudioRoute(CallAudioState.ROUTE_SPEAKER);
            } else {
                inCallService.setAudioRoute(CallAudioState.ROUTE_EARPIECE);
            }
            return true;
        }
        return false;
    }

}
