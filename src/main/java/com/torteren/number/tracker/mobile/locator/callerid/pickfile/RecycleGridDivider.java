/*
 * Spaces the cells of a GridLayoutManager grid. Columns get half the spacing on each inner side
 * and nothing at the outer edges. Every row after the first gets the full spacing above it. The
 * paint is configured, but onDraw adds no drawing.
 */
package com.torteren.number.tracker.mobile.locator.callerid.pickfile;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecycleGridDivider extends RecyclerView.ItemDecoration {

    public int color;
    public Paint paint;
    public int spacing;

    public RecycleGridDivider(){
        this(1);
    }

    public RecycleGridDivider(int spacing) {
        this.spacing = spacing;
        this.color = (0);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(this.spacing);
    }

    //设置间距
    @Override public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The cast ties this decoration to grids laid out by GridLayoutManager.
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        int childCount = parent.getChildCount();
        int spanCount = layoutManager.getSpanCount();
        int top = spacing;
        // Integer division: an odd spacing such as 7 gives 3 on each side, so the gap between
        // columns is 6.
        int half = spacing / 2;
        int position = parent.getChildAdapterPosition(view);
        // Example with spanCount 3 and spacing 10: position 4 is in column 1, a middle column, and
        // gets left 5, top 10 and right 5. Position 0 gets only a right offset of 5.
        if (position < spanCount) {//首行
            int colum = position % spanCount;
            if (colum == 0) {
                outRect.set(0, 0, half, 0);
            } else if (colum == spanCount - 1) {
                outRect.set(half, 0, 0, 0);
            } else {
                outRect.set(half, 0, half, 0);
            }
        } else {
            int colum = position % spanCount;
            if (colum == 0) {
                outRect.set(0, top, half, 0);
            } else if (colum == spanCount - 1) {
                outRect.set(half, top, 0, 0);
            } else {
                outRect.set(half, top, half, 0);
            }
        }
    }

    @Override public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }
}
