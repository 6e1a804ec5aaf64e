/*
 * Click listener that asks the dial pad fragment to slide its keyboard out, whichever view was
 * clicked.
 */
package com;

import android.view.View;

import com.torteren.number.tracker.mobile.locator.callerid.photodialer.fragment.DialpadFragment;

public final class DialpadClickListener implements View.OnClickListener {
    public final DialpadFragment fragment;

    public DialpadClickListener(DialpadFragment dialpadFragment) {
        this.fragment = dialpadFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.slideOutKeyboard();
    }
}
