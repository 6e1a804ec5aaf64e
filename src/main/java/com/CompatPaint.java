/*
 * Wraps Paint so that alpha is clamped to 0–255 on every API level and text locale changes are
 * ignored. Extra constructors attach a PorterDuff transfer mode at creation.
 */
package com;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

import androidx.annotation.NonNull;

import com.airbnb.lottie.utils.MiscUtils;

public class CompatPaint extends Paint {

    public CompatPaint() {
        super();

    }

    public CompatPaint(int flags) {
        super(flags);
    }

    @Override
    public void setAlpha(int a) {
        // Before API 30 the clamped alpha is written into the colour's top byte
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            int oldValue = getColor();
            // The low 24 colour bits are kept and the clamped alpha is shifted into the top byte.
            // For example, colour 0x80FF0000 with a = 300 clamps to 255 and becomes 0xFFFF0000.
            int newValue = oldValue & 0xFFFFFF | ( MiscUtils.clamp(a, 0, 255) << 24);
            setColor(newValue);
        } else{
            super.setAlpha(MiscUtils.clamp(a, 0, 255));
        }
    }

    /**
     * The override drops the given locales, so the paint's text locale stays as it was.
     */
    @Override
    public void setTextLocales(@NonNull LocaleList locales) {

    }

    /**
     * This constructor uses Paint's default flags and only adds the transfer mode.
     */
    public CompatPaint(PorterDuff.Mode mode) {
        this.setXfermode(new PorterDuffXfermode(mode));
    }

    public CompatPaint(int flags, PorterDuff.Mode mode) {
        super(flags);
        this.setXfermode(new PorterDuffXfermode(mode));
    }
}
