package com.torteren.number.tracker.mobile.locator.callerid.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for one screen's layout. Callers use these final fields instead of repeated lookups, and
 * each field keeps the view it was given at construction.
 */
public final class ActivityButtonStyleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatImageView imageView;

    /**
     * A nested binding, not a View. Its child views are reached through its own fields.
     */
    @NonNull
    public final NativeAdSmallBinding nativeAd;

    @NonNull
    public final RecyclerView recyclerView;

    public ActivityButtonStyleBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout container, @NonNull ConstraintLayout contentLayout,
            @NonNull AppCompatImageView imageView, @NonNull NativeAdSmallBinding nativeAd,
            @NonNull RecyclerView recyclerView, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.container = container;
        this.contentLayout = contentLayout;
        this.imageView = imageView;
        this.nativeAd = nativeAd;
        this.recyclerView = recyclerView;
    }

    /**
     * Always returns the same rootView instance that was passed to the constructor.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
