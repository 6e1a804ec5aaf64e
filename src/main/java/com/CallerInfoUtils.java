package com;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.i18n.phonenumbers.PhoneNumberToCarrierMapper;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;
import com.torteren.number.tracker.mobile.locator.callerid.R;

import com.google.i18n.phonenumbers.PhoneNumberToCarrierMapper;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;
import com.torteren.number.tracker.mobile.locator.callerid.R;

import java.io.InputStream;
import java.util.Locale;

/**
 * Contact look-ups by phone number (PhoneLookup).
 */
public class CallerInfoUtils {

    /** The app font; null while none is set. */
    public static Typeface typeface;

    /** The contact's uri, or null when no contact has the number. */
    public static Uri getContactUri(Context context, String number) {
        long id = queryLong(context, number, ContactsContract.PhoneLookup._ID);
        return id < 0 ? null : ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, id);
    }

    /** The contact's display name, or null when no contact has the number. */
    public static String getContactName(Context context, String number) {
        try (Cursor cursor = lookup(context, number, ContactsContract.PhoneLookup.DISPLAY_NAME)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        } catch (Exception e) {
            return null;
        }
    }

    /** The contact's photo, or null when there is none. */
    public static Bitmap getContactPhoto(Context context, String number) {
        Uri uri = getContactUri(context, number);
        if (uri == null) {
            return null;
        }
        try (InputStream in = ContactsContract.Contacts.openContactPhotoInputStream(
                context.getContentResolver(), uri)) {
            return in == null ? null : BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }

    /** Decodes the image file at path; null when it can't be read. */
    public static Bitmap loadBitmap(Context context, String path) {
        return BitmapFactory.decodeFile(path);
    }

    /**
     * Where the number is from, in the device language; "unknown" when it can't be parsed (region:
     * the ISO code used for numbers without "+") or the geocoder has nothing for it.
     */
    public static String getLocation(Context context, String number, String region) {
        try {
            PhoneNumber parsed = PhoneNumberUtil.getInstance().parse(number, region);
            String location = PhoneGeocoder.getInstance().getDescriptionForNumber(parsed, Locale.getDefault());
            if (location != null && !location.isEmpty()) {
                return location;
            }
        } catch (Exception ignored) {
        }
        return context.getString(R.string.unknown);
    }

    /** The number's carrier (English), or "" when unknown. */
    public static String lookupName(Context context, String number, String region) {
        try {
            PhoneNumber parsed = PhoneNumberUtil.getInstance().parse(number, region);
            return PhoneNumberToCarrierMapper.getInstance().getNameForNumber(parsed, Locale.ENGLISH);
        } catch (Exception e) {
            return "";
        }
    }

    private static long queryLong(Context context, String number, String column) {
        try (Cursor cursor = lookup(context, number, column)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getLong(0) : -1;
        } catch (Exception e) {
            return -1;
        }
    }

    private static Cursor lookup(Context context, String number, String column) {
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
        return context.getContentResolver().query(uri, new String[]{column}, null, null, null);
    }

    /** Sets the app font on the given views (each array may be null). */
    public static void applyFont(Context context, Button[] buttons, TextView[] texts, EditText[] inputs) {
        if (typeface == null) {
            return;
        }
        for (TextView[] views : new TextView[][]{buttons, texts, inputs}) {
            if (views != null) {
                for (TextView view : views) {
                    view.setTypeface(typeface);
                }
            }
        }
    }

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Opens the SMS composer for the number. */
    public static void sendSms(Activity activity, String number) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + number));
        activity.startActivity(intent);
    }

    /** Opens the system's new-contact screen with the number filled in. */
    public static void insertContact(Activity activity, String newNumber, String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI);
        intent.putExtra(ContactsContract.Intents.Insert.PHONE, TextUtils.isEmpty(newNumber) ? phoneNumber : newNumber);
        activity.startActivity(intent);
    }

    /**
     * Parses a number; region may be an ISO region ("GB"), a dial code ("+44") or anything else
     * (numbers with "+" parse without it). Null when it does not parse.
     */
    public static PhoneNumber parseNumber(String number, String region) {
        PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        if (region != null && region.startsWith("+")) {
            try {
                region = util.getRegionCodeForCountryCode(Integer.parseInt(region.substring(1)));
            } catch (NumberFormatException e) {
                region = null;
            }
        }
        try {
            return util.parse(number, region);
        } catch (Exception e) {
            return null;
        }
    }

    /** The number's carrier (English), or "" when unknown. */
    public static String getCallerName(Context context, String number, String region) {
        PhoneNumber phoneNumber = parseNumber(number, region);
        return phoneNumber == null ? "" : PhoneNumberToCarrierMapper.getInstance().getNameForNumber(phoneNumber, Locale.ENGLISH);
    }

    /** The English area table of a country code other than 1, or null. */
    public static PhoneLocator getLocationForCountry(Context context, int countryCode) {
        return PhoneGeocoder.getInstance().lookupNumber(countryCode, Locale.ENGLISH, 0);
    }

    /** The English table of one North American area code (e.g. 212), or null. */
    public static PhoneLocator getLocationForPrefix(int areaCode) {
        return PhoneGeocoder.getInstance().lookupNumber(1, Locale.ENGLISH, areaCode * 10000000L);
    }
}
