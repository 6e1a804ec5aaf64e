package com;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.provider.ContactsContract;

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
}
