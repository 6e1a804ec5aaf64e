package com;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * The splash's ad manager: the main-thread handler the splash task is posted on, the load mode
 * and the online key of its A/B test.
 */
public class AdManager {
    public static final AdManager INSTANCE = new AdManager();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final OnInitializationCompleteListener initListener = new OnInitializationCompleteListener() {
        @Override
        public void onInitializationComplete(InitializationStatus initializationStatus) {
        }
    };
    public AdLoadMode loadMode = AdLoadMode.NORMAL;
    public String abTestKey = "";

    public static AdManager getInstance() {
        return INSTANCE;
    }
}
