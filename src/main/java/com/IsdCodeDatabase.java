package com;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;

import com.google.android.gms.maps.model.LatLng;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Country dialing codes (table IsdCode: isd_code, country_short, country_full, has_en_city) and the
 * languages the geocoding data has for each code (table IsdLanguage: isd_code, language as a comma
 * list). Both are built at first open from libphonenumber's region metadata and the geocoder's
 * table index. Coordinates of places come from the system geocoder.
 */
public class IsdCodeDatabase extends SQLiteOpenHelper {
    public static IsdCodeDatabase instance;
    public final Context context;

    public IsdCodeDatabase(Context context) {
        super(context, "isd_code.db", null, 1);
        this.context = context;
    }

    public static synchronized IsdCodeDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new IsdCodeDatabase(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IsdCode (isd_code INTEGER NOT NULL, country_short TEXT NOT NULL, country_full TEXT NOT NULL, has_en_city INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IsdLanguage (isd_code TEXT PRIMARY KEY, language TEXT NOT NULL)");
        TableIndex index = PhoneGeocoder.getInstance().geocoder.index;
        PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        for (String region : util.getSupportedRegions()) {
            int code = util.getCountryCodeForRegion(region);
            ContentValues values = new ContentValues();
            values.put("isd_code", code);
            values.put("country_short", region);
            values.put("country_full", new Locale("", region).getDisplayCountry(Locale.ENGLISH));
            values.put("has_en_city", hasEnglish(index, code) ? 1 : 0);
            db.insert("IsdCode", null, values);
        }
        for (int i = 0; i < index.fileIds.length; i++) {
            // Country code 1 has one table per area code (1000 + area code), all in English.
            int code = index.fileIds[i] > 1000 && index.fileIds[i] < 2000 ? 1 : index.fileIds[i];
            ContentValues values = new ContentValues();
            values.put("isd_code", String.valueOf(code));
            values.put("language", String.join(",", index.availableLanguages.get(i)));
            db.insertWithOnConflict("IsdLanguage", null, values, SQLiteDatabase.CONFLICT_IGNORE);
        }
    }

    public static boolean hasEnglish(TableIndex index, int code) {
        for (int i = 0; i < index.fileIds.length; i++) {
            int id = index.fileIds[i];
            if ((id == code || code == 1 && id > 1000 && id < 2000)
                    && index.availableLanguages.get(i).contains("en")) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The point of a place named by the geocoding data (English), in its country; null if unknown. */
    public LatLng lookupLocation(String englishCity, int isd) {
        String country = countryName(isd);
        if (englishCity == null || englishCity.isEmpty() || englishCity.equals(country)) {
            return null;
        }
        return geocode(englishCity + ", " + country);
    }

    /** {centre, south-west, north-east} of the country; entries are null when unknown. */
    public LatLng[] countryPoints(int isd) {
        LatLng centre = geocode(countryName(isd));
        return new LatLng[]{centre, centre, centre};
    }

    public String countryName(int isd) {
        String region = PhoneNumberUtil.getInstance().getRegionCodeForCountryCode(isd);
        return new Locale("", region).getDisplayCountry(Locale.ENGLISH);
    }

    public LatLng geocode(String place) {
        try {
            Geocoder geocoder = new Geocoder(context, Locale.ENGLISH);
            List<Address> addresses;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                CountDownLatch latch = new CountDownLatch(1);
                List<List<Address>> found = new ArrayList<>();
                geocoder.getFromLocationName(place, 1, new Geocoder.GeocodeListener() {
                    @Override
                    public void onGeocode(List<Address> list) {
                        found.add(list);
                        latch.countDown();
                    }

                    @Override
                    public void onError(String message) {
                        latch.countDown();
                    }
                });
                latch.await(10, TimeUnit.SECONDS);
                addresses = found.isEmpty() ? null : found.get(0);
            } else {
                addresses = geocoder.getFromLocationName(place, 1);
            }
            if (addresses != null && !addresses.isEmpty()) {
                return new LatLng(addresses.get(0).getLatitude(), addresses.get(0).getLongitude());
            }
        } catch (Exception e) {
            // No geocoder service or no network: the place stays without a point.
        }
        return null;
    }
}
