// Stand-in for the crash SDK's file helper (the SDK is served by no registry): the members b calls.
package com.uc.crashsdk.a;

import android.util.Log;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public final class g {

    /** Closes quietly; null is allowed. */
    public static void a(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable e) {
                a(e);
            }
        }
    }

    /** Logs a swallowed error. */
    public static void a(Throwable e) {
        Log.w("crashsdk", e);
    }

    /** True for a null or empty string. */
    public static boolean a(String s) {
        return s == null || s.length() == 0;
    }

    /** The whole file, or null when it can't be read. */
    public static byte[] e(File file) {
        FileInputStream stream = null;
        try {
            stream = new FileInputStream(file);
            byte[] data = new byte[(int) file.length()];
            int n = 0;
            while (n < data.length) {
                int r = stream.read(data, n, data.length - n);
                if (r < 0) {
                    return null;
                }
                n += r;
            }
            return data;
        } catch (Throwable e) {
            a(e);
            return null;
        } finally {
            a(stream);
        }
    }

    /** Writes data over the file; false when the write fails. */
    public static boolean a(File file, byte[] data) {
        FileOutputStream stream = null;
        try {
            stream = new FileOutputStream(file);
            stream.write(data);
            return true;
        } catch (Throwable e) {
            a(e);
            return false;
        } finally {
            a(stream);
        }
    }
}
