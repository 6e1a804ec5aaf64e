package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Umeng analytics SDK's configuration entry point (the real SDK's bytecode fails
 * verification under Robolectric). It only records that analytics was set up.
 */
public class UMConfigure {
    public static boolean initialized;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        initialized = true;
        Log.d("UMConfigure", "init " + channel);
    }
}
