/*
 * Spaces RecyclerView items as a left column (even positions) and a right column (odd positions),
 * with an outer gap of spacing plus 3/13 of it, half of spacing between columns, the wide gap on
 * top of the first two items, and spacing below every item.
 */
package com.torteren.number.tracker.mobile.locator.callerid.photodialer.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    public int spacing;

    public SpacesItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (parent.getChildLayoutPosition(view) == 0 || parent.getChildLayoutPosition(view) == 1)
            outRect.top = (int) ((float) spacing + (float) spacing / 13 * 3);

        if (parent.getChildLayoutPosition(view) % 2 == 0) {
            // With spacing 26: 26 + 26/13*3 = 32 on the outer edge and 26 / 2 = 13 on the inner
            // edge; the cast truncates the float result.
            outRect.left = (int) ((float) spacing + (float) spacing / 13 * 3);
            outRect.right = spacing / 2;
        } else {
            outRect.left = spacing / 2;
            outRect.right = (int) ((float) spacing + (float) spacing / 13 * 3);
        }

        outRect.bottom = spacing;
    }

}
