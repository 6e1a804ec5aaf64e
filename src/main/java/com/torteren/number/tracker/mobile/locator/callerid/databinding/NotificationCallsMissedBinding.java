package com.torteren.number.tracker.mobile.locator.callerid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds no view fields, and the only way to create it is the default constructor.
 */
public final class NotificationCallsMissedBinding implements ViewBinding {

    // This binding holds no views, so it has no root.
    @NonNull
    @Override
    public View getRoot() {
        return null;
    }

}
