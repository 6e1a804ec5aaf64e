/*
 * Checks the fragment's keyboardVisible flag and calls slideInKeyboard only when it is false, so a
 * tap while the keypad is showing does nothing.
 */
package com;

import android.view.View;

import com.torteren.number.tracker.mobile.locator.callerid.photodialer.fragment.DialpadFragment;

/**
 * The floating keypad icon: slides the keypad back in.
 */
public final class FloatingClickListener implements View.OnClickListener {
    public final DialpadFragment fragment;

    public FloatingClickListener(DialpadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (!fragment.keyboardVisible) {
            fragment.slideInKeyboard();
        }
    }
}
