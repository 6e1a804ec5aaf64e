package com;

import android.graphics.Typeface;

import com.airbnb.lottie.FontAssetDelegate;

/** Gives every font an animation names the default typeface, so no font assets are needed. */
public class AnimationFontDelegate extends FontAssetDelegate {
    @Override
    public Typeface fetchFont(String fontFamily) {
        return Typeface.DEFAULT;
    }
}
