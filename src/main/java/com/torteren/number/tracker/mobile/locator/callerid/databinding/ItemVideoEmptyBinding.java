/*
 * Holds the inflated item_video_empty layout and exposes only its ConstraintLayout root. inflate
 * builds the tree and adds it to the parent only when attach is true and parent is non-null. It
 * then looks up the guideline, group, image and text children and passes them to the constructor,
 * which keeps just the root.
 */
package com.torteren.number.tracker.mobile.locator.callerid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.torteren.number.tracker.mobile.locator.callerid.R;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

public final class ItemVideoEmptyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The four child views are accepted and not stored, so callers reach them only by searching
     * under getRoot().
     */
    public ItemVideoEmptyBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull Guideline guidelineVertical, @NonNull Group group, @NonNull ImageView emptyImage,
            @NonNull TextView emptyText) {
        super();
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemVideoEmptyBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View v = inflater.inflate(R.layout.item_video_empty, parent, false);
        if (attach && parent != null) {
            parent.addView(v);
        }
        return new ItemVideoEmptyBinding((ConstraintLayout) v, v.findViewById(R.id.gl), v.findViewById(R.id.group), v.findViewById(R.id.iv_empty), v.findViewById(R.id.tv_empty));
    }
}
