// Stand-in for the Google Mobile Ads SDK: type only.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
