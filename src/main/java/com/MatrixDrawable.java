/*
 * Contract for content that reports its bounds under a transform matrix and draws itself with one.
 */
package com;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public interface MatrixDrawable extends Changeable {
    void mapRect(RectF rect, Matrix ctm, boolean forceDraw);

    void drawWithMatrix(Canvas canvas, Matrix matrix, int i);
}
