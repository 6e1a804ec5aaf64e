package com;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.provider.ContactsContract;

import java.io.InputStream;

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
