/*
 * Click listener that hides the dialpad keyboard by calling slideOutKeyboard on the given
 * DialpadFragment each time the view is clicked.
 */
package com;

import android.view.View;

import com.torteren.number.tracker.mobile.locator.callerid.photodialer.fragment.DialpadFragment;

public final class DialpadClickListener2 implements View.OnClickListener {
    public final DialpadFragment fragment;

    public DialpadClickListener2(DialpadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.slideOutKeyboard();
    }
}
