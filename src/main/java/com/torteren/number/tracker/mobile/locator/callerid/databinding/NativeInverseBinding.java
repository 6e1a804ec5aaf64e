package com.torteren.number.tracker.mobile.locator.callerid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds no view fields or constructor arguments; only getRoot is defined.
 */
public final class NativeInverseBinding implements ViewBinding {

    // This binding holds no views, so it has no root.
    @NonNull
    @Override
    public View getRoot() {
        return null;
    }

}
