// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads): the called members only. It never fills.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    /** Set only by a test's own call: rewarded loads then deliver an ad that rewards on show. */
    static boolean testFill;

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
    }

    public static void setTestFill(boolean fill) {
        testFill = fill;
    }

    public static boolean isTestFill() {
        return testFill;
    }

    /** Posts the outcome on the main looper, as the SDK calls back on the main thread. */
    public static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    public static LoadAdError noFill() {
        return new LoadAdError(3, "No fill.", "com.google.android.gms.ads");
    }
}
