/*
 * Implements ViewBinding with no fields and no declared constructor; it defines getRoot and
 * nothing else.
 */
package com.torteren.number.tracker.mobile.locator.callerid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogExploreNewBinding implements ViewBinding {

    @Override
    @NonNull
    public View getRoot() {
        return null;
    }


}
