/*
 * Layer that draws nothing and reports zero-size bounds. The base bounds computation still runs
 * first, and its result is then overwritten with an empty rectangle.
 */
package com;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public class EmptyBoundsLayer extends BaseLayer {
    public EmptyBoundsLayer(Dispatcher dispatcher, LayerModel model) {
        super(dispatcher, model);
    }

    @Override
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        super.getBounds(outBounds, parentMatrix, applyParents);
        outBounds.set(0.0f, 0.0f, 0.0f, 0.0f);
    }

    @Override
    public void drawLayer(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    }
}
