/*
 * Exposes the prompt screen's root through getRoot. rootView is a mutable field and there is no
 * constructor, so it must be assigned before getRoot is called.
 */
package com.torteren.number.tracker.mobile.locator.callerid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityPromptBinding implements ViewBinding {

    @NonNull
    public ConstraintLayout rootView;

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }


}
