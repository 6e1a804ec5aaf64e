/*
 * Wraps the inflated item_popular_app layout and exposes its ConstraintLayout root plus four child
 * views as final fields. inflate builds the view tree from the layout, optionally adds it to the
 * parent itself, then hands it to bind. bind looks up each child by id under that root and passes
 * the results to the constructor. The fields are set once in the constructor and never change.
 */
package com.torteren.number.tracker.mobile.locator.callerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.torteren.number.tracker.mobile.locator.callerid.R;
import com.torteren.number.tracker.mobile.locator.callerid.view.GradientTextView;

public final class ItemPopularAppBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView appIcon;

    @NonNull
    public final GradientTextView titleText;

    @NonNull
    public final TextView label;

    @NonNull
    public final Group group;

    /**
     * Takes every looked-up view but keeps only rootLayout, group, appIcon, titleText and label.
     * The button, inner layout, both guidelines, the two other images and the rating bar are
     * accepted and dropped, so callers reach them only through getRoot().
     */
    public ItemPopularAppBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull Button button, @NonNull ConstraintLayout contextLayout, @NonNull Guideline guidelineVertical,
            @NonNull Guideline vGuideline, @NonNull Group group, @NonNull ImageView iconImage,
            @NonNull ImageView tagImage, @NonNull ImageView appIcon, @NonNull AppCompatRatingBar ratingBar,
            @NonNull GradientTextView titleText, @NonNull TextView label) {
        super();
        this.rootLayout = rootLayout;
        this.group = group;
        this.appIcon = appIcon;
        this.titleText = titleText;
        this.label = label;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemPopularAppBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attach set to false, so the call returns the layout
        // root rather than the parent, and the parent only supplies layout parameters. Attaching
        // happens afterwards through addView, and parent is used there only when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.item_popular_app, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPopularAppBinding bind(@NonNull View rootView) {
        return new ItemPopularAppBinding((ConstraintLayout) rootView,
                rootView.findViewById(R.id.bt_install),
                rootView.findViewById(R.id.cl_content),
                rootView.findViewById(R.id.gl_horizontal),
                rootView.findViewById(R.id.gl_vertical),
                rootView.findViewById(R.id.group_content),
                rootView.findViewById(R.id.iv_ad_icon),
                rootView.findViewById(R.id.iv_ad_tag),
                rootView.findViewById(R.id.iv_app_icon),
                rootView.findViewById(R.id.rb_rating),
                rootView.findViewById(R.id.tv_app_name),
                rootView.findViewById(R.id.tv_label));
    }
}
