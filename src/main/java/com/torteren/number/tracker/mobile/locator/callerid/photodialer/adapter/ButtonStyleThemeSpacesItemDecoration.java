/*
 * Sets spacing around the items of a two-column RecyclerView grid, treating even layout positions
 * as the left column and odd ones as the right. Outer edges get spacing plus 3/13 of it. Each side
 * of the middle gap gets spacing/2, so the gap between columns equals spacing. Every item also
 * gets spacing below it.
 */
package com.torteren.number.tracker.mobile.locator.callerid.photodialer.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ButtonStyleThemeSpacesItemDecoration extends RecyclerView.ItemDecoration {

    public int spacing;

    public ButtonStyleThemeSpacesItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Positions 0 and 1 form the first row and get extra top space. Example with spacing 26:
        // top is 26/13*3+26 = 32. The left column gets left 32 and right 13, the right column gets
        // left 13 and right 32, and every item gets bottom 26.
        if (parent.getChildLayoutPosition(view) == 0 || parent.getChildLayoutPosition(view) == 1) {
            float space = spacing;
            outRect.top = (int) (space / 13.0F * 3.0F + space);
        }
        if (parent.getChildLayoutPosition(view) % 2 == 0) {
            float space = spacing;
            outRect.left = (int) (space / 13.0F * 3.0F + space);
            outRect.right = spacing / 2;
        } else {
            outRect.left = spacing / 2;
            float space = spacing;
            outRect.right = (int) (space / 13.0F * 3.0F + space);
        }
        outRect.bottom = spacing;
    }
}
