/*
 * Holds the photo-dialer settings screen's root, title bar and back button, the button-style,
 * photo-dialer and create-shortcut panels, the create-shortcut button and the dialing-settings
 * icon. There is no inflate or bind, so the binding is filled only through its constructor.
 * Arguments must follow the parameter list exactly.
 */
package com.torteren.number.tracker.mobile.locator.callerid.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of activity_photo_dialer_main; PhotoDialerMainActivity looks the views up itself and
 * hands them over in the alphabetical order of their ids.
 */
public final class ActivityPhotoDialerMainBinding implements ViewBinding {
  /**
   * Outermost view of the screen, which getRoot returns as a plain View.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnCreateShortcut;

  @NonNull
  public final ConstraintLayout clButtonStyle;

  @NonNull
  public final ConstraintLayout clCreateShortcut;

  @NonNull
  public final ConstraintLayout clPhotoDialer;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivButtonStyle;

  @NonNull
  public final ImageView ivDialingSettings;

  /**
   * Five ConstraintLayout, four ImageView and five TextView parameters sit side by side. A swapped
   * argument of the same type therefore compiles but binds the wrong view.
   */
  public ActivityPhotoDialerMainBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout banner,
      @NonNull NestedScrollView bgContent, @NonNull Button btnCreateShortcut,
      @NonNull ConstraintLayout clButtonStyle, @NonNull ConstraintLayout clCreateShortcut,
      @NonNull ConstraintLayout clPhotoDialer, @NonNull ConstraintLayout clTitle,
      @NonNull AppCompatImageView ivBack, @NonNull ImageView ivButtonStyle,
      @NonNull ImageView ivDialingSettings, @NonNull ImageView ivHint, @NonNull ImageView ivPhotoDialer,
      @NonNull NativeAdLongBtnBigBinding nativeAd, @NonNull TextView tvButtonStyle,
      @NonNull TextView tvCreateShortcutHint, @NonNull TextView tvCreateShortcutTitle,
      @NonNull TextView tvDefault, @NonNull TextView tvPhotoDialer) {
    this.rootView = rootView;
    this.btnCreateShortcut = btnCreateShortcut;
    this.clButtonStyle = clButtonStyle;
    this.clCreateShortcut = clCreateShortcut;
    this.clPhotoDialer = clPhotoDialer;
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.ivButtonStyle = ivButtonStyle;
    this.ivDialingSettings = ivDialingSettings;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
