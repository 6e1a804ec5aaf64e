// Stand-in for the Google Mobile Ads SDK: the callback the SDK calls when it has started.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
