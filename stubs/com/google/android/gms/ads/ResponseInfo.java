// Stand-in for the Google Mobile Ads SDK: response details.
package com.google.android.gms.ads;

public class ResponseInfo {
    public String getMediationAdapterClassName() {
        return "";
    }
}
