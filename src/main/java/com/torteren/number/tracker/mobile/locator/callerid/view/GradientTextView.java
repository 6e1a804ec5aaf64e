/*
 * A text view that paints its text with a horizontal gradient between two colors read from XML,
 * rebuilding the shader on every size change.
 */
package com.torteren.number.tracker.mobile.locator.callerid.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.torteren.number.tracker.mobile.locator.callerid.R;

public class GradientTextView extends AppCompatTextView {
    public int startColor;
    public int endColor;

    public GradientTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.GradientTextView);
        // Styleable index 1 is the start color and index 0 the end color; both default to 0, fully
        // transparent.
        startColor = ta.getColor(1, 0);
        endColor = ta.getColor(0, 0);
        ta.recycle();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The gradient spans x 0 to the width, so it depends on size; CLAMP holds the end colors
        // beyond.
        getPaint().setShader(new LinearGradient(0, 0, w, 0, startColor, endColor, Shader.TileMode.CLAMP));
    }
}
