/*
 * Holds the views of one contact row: an inner ConstraintLayout, a head image, a radio image, and
 * title and detail labels. It is filled only through its constructor; there is no inflate or bind.
 */
package com.torteren.number.tracker.mobile.locator.callerid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for item_select_contact: one selectable contact row.
 */
public final class ItemSelectContactBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout cl;
    @NonNull
    public final ImageView ivHead;
    @NonNull
    public final ImageView ivRadio;
    @NonNull
    public final TextView tvDetails;
    @NonNull
    public final TextView tvTitle;

    /**
     * ivHead comes before ivRadio and tvDetails before tvTitle. Each pair shares a type, so
     * argument order is the only thing that keeps the views from being crossed.
     */
    public ItemSelectContactBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cl, @NonNull ImageView ivHead,
            @NonNull ImageView ivRadio, @NonNull TextView tvDetails, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.cl = cl;
        this.ivHead = ivHead;
        this.ivRadio = ivRadio;
        this.tvDetails = tvDetails;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
