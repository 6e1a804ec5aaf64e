/*
 * Native ad callback that only keeps a reference to the number detail activity and overrides
 * nothing.
 */
package com;

import com.torteren.number.tracker.mobile.locator.callerid.locator.ui.NumberDetailActivity;

public class NumberDetailHelper extends NativeAdCallback {
    public final NumberDetailActivity activity;

    public NumberDetailHelper(NumberDetailActivity numberDetailActivity) {
        this.activity = numberDetailActivity;
    }
}
