package com;

import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * Small string and number helpers shared across the app.
 */
public class StringUtils {

    /**
     * Joins the parts, each in its String.valueOf form; a StringBuilder part adds what it holds.
     */
    public static String concat(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    /**
     * A new StringBuilder that starts with the given strings, one after another.
     */
    public static StringBuilder newBuilder(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            sb.append(part);
        }
        return sb;
    }

    /**
     * Appends value then suffix to sb and returns the whole text.
     */
    public static String appendAndBuild(StringBuilder sb, Object value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }

    /**
     * (a - b) * fraction + c; with b == c this runs from c at 0 to a at 1.
     */
    public static float interpolate(float a, float b, float fraction, float c) {
        return (a - b) * fraction + c;
    }

    /**
     * Reads the object wrapper a binder reply carries, then recycles the reply.
     */
    public static IObjectWrapper readObjectWrapper(Parcel reply) {
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return wrapper;
    }
}
