package com.torteren.number.tracker.mobile.locator.callerid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.torteren.number.tracker.mobile.locator.callerid.view.FloatingImageView;

/**
 * keyboard is a nested binding for an included layout. Its EditText, buttons and key grid are
 * reached as keyboard.et, keyboard.ivDial and so on, not through fields of this class.
 */
public final class FragmentDialpadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ConstraintLayout clDialer;

  @NonNull
  public final IncludeKeyboardLayoutBinding keyboard;

  @NonNull
  public final ConstraintLayout llContact;

  @NonNull
  public final ConstraintLayout llRecent;

  @NonNull
  public final AppCompatImageView ivPrimary;

  @NonNull
  public final FloatingImageView ivAd;

  @NonNull
  public final RecyclerView rvDialpad;

  /**
   * Arguments are positional and several neighbours share a type (ConstraintLayout,
   * AppCompatImageView, TextView), so swapping two of them at a call site compiles and binds the
   * wrong view.
   */
  public FragmentDialpadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMain, @NonNull ConstraintLayout clDialer,
      @NonNull IncludeKeyboardLayoutBinding keyboard, @NonNull ConstraintLayout llContact,
      @NonNull ConstraintLayout llRecent, @NonNull AppCompatImageView logo,
      @NonNull AppCompatImageView ivPrimary, @NonNull AppCompatImageView ivSecondary,
      @NonNull FloatingImageView ivAd, @NonNull SpinKitView loadingView,
      @NonNull RecyclerView rvDialpad, @NonNull TextView tvDialer, @NonNull TextView tvContact,
      @NonNull TextView tvRecent) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.clDialer = clDialer;
    this.keyboard = keyboard;
    this.llContact = llContact;
    this.llRecent = llRecent;
    this.ivPrimary = ivPrimary;
    this.ivAd = ivAd;
    this.rvDialpad = rvDialpad;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
