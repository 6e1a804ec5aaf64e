package com;

import com.airbnb.lottie.LottieImageAsset;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

/**
 * Supplies a bitmap for the given image asset, or null.
 */
public interface BitmapProvider {
  @Nullable Bitmap provide(LottieImageAsset asset);
}
