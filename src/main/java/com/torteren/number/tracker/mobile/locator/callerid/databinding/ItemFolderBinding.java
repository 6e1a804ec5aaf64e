/*
 * Holds the views of one folder row: an inner ConstraintLayout, a CardView, an image, and the
 * amount and folder-name labels. It is filled only through its constructor; there is no inflate or
 * bind.
 */
package com.torteren.number.tracker.mobile.locator.callerid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for item_folder: one media folder with its cover and count.
 */
public final class ItemFolderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout cl;
    @NonNull
    public final CardView cv;
    @NonNull
    public final ImageView iv;
    @NonNull
    public final TextView tvAmount;
    @NonNull
    public final TextView tvFolder;

    /**
     * tvAmount comes before tvFolder. Both are TextViews, so swapping them compiles but puts the
     * count in the name slot.
     */
    public ItemFolderBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cl, @NonNull CardView cv,
            @NonNull ImageView iv, @NonNull TextView tvAmount, @NonNull TextView tvFolder) {
        this.rootView = rootView;
        this.cl = cl;
        this.cv = cv;
        this.iv = iv;
        this.tvAmount = tvAmount;
        this.tvFolder = tvFolder;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
