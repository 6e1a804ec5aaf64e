package com;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieImageAsset;

/**
 * Supplies a bitmap for the given image asset, or null.
 */
public interface BitmapProvider {
  @Nullable Bitmap provide(LottieImageAsset asset);
}
