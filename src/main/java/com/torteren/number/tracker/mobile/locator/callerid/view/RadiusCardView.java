/*
 * A card view with a separate radius for each corner. The constructor reads the four radii from
 * XML and zeroes the card's uniform radius. Each draw then clips the canvas to a rounded rectangle
 * built from those radii before the card content is drawn.
 */
package com.torteren.number.tracker.mobile.locator.callerid.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

import com.torteren.number.tracker.mobile.locator.callerid.R;

public class RadiusCardView extends CardView {
    public float topLeftRadius;
    public float topRightRadius;
    public float bottomRightRadius;
    public float bottomLeftRadius;

    public RadiusCardView(Context context, AttributeSet attrs) {
        super(context, attrs, R.attr.materialCardViewStyle);
        // Zero uniform radius, so only the per-corner clip shapes the corners.
        this.setRadius(0);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RadiusCardView);
        topLeftRadius = ta.getDimension(2, 0);
        topRightRadius = ta.getDimension(3, 0);
        bottomRightRadius = ta.getDimension(1, 0);
        bottomLeftRadius = ta.getDimension(0, 0);
        ta.recycle();
        // Replaces the card's own rounded background with a default ColorDrawable, leaving the
        // clip as the only shaping.
        setBackground(new ColorDrawable());
    }

    private RectF getRectF() {
        Rect rect = new Rect();
        this.getDrawingRect(rect);
        return new RectF(rect);
    }

    @Override
    public void onDraw(Canvas canvas) {
        Path path = new Path();
        // Radii go as x,y pairs clockwise from top-left; for example 16,16,16,16,0,0,0,0 rounds
        // only the top corners.
        path.addRoundRect(getRectF(), new float[]{
                topLeftRadius, topLeftRadius, topRightRadius, topRightRadius,
                bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius
        }, Path.Direction.CW);
        canvas.clipPath(path, Region.Op.INTERSECT);
        super.onDraw(canvas);
    }
}
