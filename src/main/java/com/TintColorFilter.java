package com;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import androidx.annotation.ColorInt;

/**
 * Tints with the given color using SRC_ATOP.
 */
public class TintColorFilter extends PorterDuffColorFilter {
    public TintColorFilter(@ColorInt int color) {
        // The output keeps the drawn content's alpha, so transparent areas stay untinted.
        super(color, PorterDuff.Mode.SRC_ATOP);
    }
}
