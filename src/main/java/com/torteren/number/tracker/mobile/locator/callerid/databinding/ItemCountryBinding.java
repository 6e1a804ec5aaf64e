/*
 * Holds the three views of one country row for whoever constructs it; there is no inflate or bind.
 */
package com.torteren.number.tracker.mobile.locator.callerid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Views of item_country: flag, dial code and name. */
public final class ItemCountryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView flagImage;
    @NonNull
    public final TextView codeText;
    @NonNull
    public final TextView nameText;

    /**
     * The parameters keep the layout's id-style names while the fields are renamed: ivFlag becomes
     * flagImage, tvCode becomes codeText and tvName becomes nameText. The two TextViews compile
     * even if swapped.
     */
    public ItemCountryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivFlag,
            @NonNull TextView tvCode, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.flagImage = ivFlag;
        this.codeText = tvCode;
        this.nameText = tvName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
