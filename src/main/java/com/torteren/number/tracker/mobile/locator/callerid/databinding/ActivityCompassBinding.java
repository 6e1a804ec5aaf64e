/*
 * Holds typed references to the compass screen's views: a title bar with its back button, the
 * compass image and a direction label. inflate builds the view tree and hands it to bind, which
 * does the id lookups, so a tree inflated elsewhere can be wrapped with bind alone.
 */
package com.torteren.number.tracker.mobile.locator.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torteren.number.tracker.mobile.locator.callerid.R;

public final class ActivityCompassBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout clTitle;
    @NonNull
    public final AppCompatImageView ivBack;
    @NonNull
    public final ImageView ivCompass;
    @NonNull
    public final TextView tvDirection;

    public ActivityCompassBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clTitle,
            @NonNull AppCompatImageView ivBack, @NonNull ImageView ivCompass, @NonNull TextView tvDirection) {
        this.rootView = rootView;
        this.clTitle = clTitle;
        this.ivBack = ivBack;
        this.ivCompass = ivCompass;
        this.tvDirection = tvDirection;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCompassBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root's layout_ attributes are not applied until the caller
        // attaches it.
        return bind(inflater.inflate(R.layout.activity_compass, null, false));
    }

    @NonNull
    public static ActivityCompassBinding bind(@NonNull View root) {
        // Casts the root to ConstraintLayout, so bind throws ClassCastException for any other root
        // view type.
        return new ActivityCompassBinding((ConstraintLayout) root, root.findViewById(R.id.cl_title),
                root.findViewById(R.id.iv_back), root.findViewById(R.id.iv_compass), root.findViewById(R.id.tv_direction));
    }
}
