// Stand-in for the Google Mobile Ads SDK: type only.
package com.google.android.gms.ads.nativead;

public class NativeAdOptions {
}
