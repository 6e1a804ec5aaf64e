/*
 * Custom view for cropping an image to a square. The frame is 80% of the shorter view side and
 * centred. fit scales the bitmap so it just covers the frame. Every pinch or drag then goes
 * through update, which shifts the matrix back whenever an image edge would uncover the frame.
 * CropScaleListener receives this view so it can act on pinches.
 */
package com.torteren.number.tracker.mobile.locator.callerid.clip;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.CropScaleListener;

/**
 * Crop view: the image under a fixed centred square frame can be pinched (never smaller than the
 * frame, fitScale) and dragged, always covering the frame.
 */
public class LikeQQCropView extends View {
    /**
     * Null until setBitmap is called; fit, update and onDraw skip all image work while it is null.
     */
    public Bitmap bitmap;
    /**
     * Maps bitmap pixels to view coordinates and accumulates every scale and translation.
     */
    public final Matrix matrix = new Matrix();
    /**
     * Image bounds in view coordinates as of the last update. It stays null until an update runs
     * with a bitmap.
     */
    public RectF imageRect;
    public final RectF cropRect = new RectF();
    /**
     * Set by fit to the scale at which the image just covers the frame.
     */
    public float fitScale = 1f;
    public final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final ScaleGestureDetector scaleDetector;
    /**
     * Last pointer position; each drag step is measured from it.
     */
    public float lastX, lastY;

    public LikeQQCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new CropScaleListener(this));
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(3f);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // fit does nothing while the frame is still empty. onSizeChanged fits the image again once
        // the frame has a size.
        fit();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // E.g. a 1000 x 1500 view gives side 800 and frame (100, 350, 900, 1150).
        float side = Math.min(w, h) * 0.8f;
        cropRect.set((w - side) / 2, (h - side) / 2, (w + side) / 2, (h + side) / 2);
        fit();
    }

    /** Scales the image to just cover the frame, centred on it. */
    public void fit() {
        if (bitmap == null || cropRect.isEmpty())
            return;
        // Taking the larger ratio makes both sides cover the frame. A 400 x 200 bitmap in an 800
        // frame gives max(2, 4) = 4 and becomes 1600 x 800.
        fitScale = Math.max(cropRect.width() / bitmap.getWidth(), cropRect.height() / bitmap.getHeight());
        matrix.setScale(fitScale, fitScale);
        // This centres the scaled image on the frame. For that example with frame centre (500,
        // 750), left = 500 - 800 = -300 and top = 750 - 400 = 350.
        matrix.postTranslate(cropRect.centerX() - bitmap.getWidth() * fitScale / 2, cropRect.centerY() - bitmap.getHeight() * fitScale / 2);
        update(this);
    }

    public static float currentScaleOf(LikeQQCropView view) {
        float[] values = new float[9];
        view.matrix.getValues(values);
        // The x scale entry serves as the zoom level because this view only applies uniform scales
        // and translations to the matrix.
        return values[Matrix.MSCALE_X];
    }

    public static void scaleAround(LikeQQCropView view, float factor, float focusX, float focusY) {
        // Scaling around the focus keeps that point fixed on screen; update then pulls the edges
        // back over the frame.
        view.matrix.postScale(factor, factor, focusX, focusY);
        update(view);
    }

    /** Recomputes imageRect and moves the image back so it covers the frame. */
    public static void update(LikeQQCropView view) {
        if (view.bitmap == null)
            return;
        RectF r = new RectF(0, 0, view.bitmap.getWidth(), view.bitmap.getHeight());
        view.matrix.mapRect(r);
        // If the image's left edge lies inside the frame it moves to the frame's left edge;
        // otherwise a right edge inside the frame moves to the frame's right edge. E.g. image left
        // 150 with frame left 100 gives dx = -50. The vertical axis follows the same rule.
        float dx = r.left > view.cropRect.left ? view.cropRect.left - r.left : r.right < view.cropRect.right ? view.cropRect.right - r.right : 0;
        float dy = r.top > view.cropRect.top ? view.cropRect.top - r.top : r.bottom < view.cropRect.bottom ? view.cropRect.bottom - r.bottom : 0;
        view.matrix.postTranslate(dx, dy);
        // r gets the same shift as the matrix, so imageRect matches it without mapping again.
        r.offset(dx, dy);
        view.imageRect = r;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The scale detector sees every event first, so a pinch is tracked before any drag
        // handling.
        scaleDetector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_POINTER_UP) {
            // When a finger lifts, the drag origin moves to pointer 1 if pointer 0 lifted and to
            // pointer 0 otherwise. This keeps the next move from jumping.
            int remaining = event.getActionIndex() == 0 ? 1 : 0;
            lastX = event.getX(remaining);
            lastY = event.getY(remaining);
        }
        // Dragging needs exactly one finger and no pinch in progress. lastX and lastY are also
        // refreshed on down, so the first move starts from the touch point.
        if (event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
            if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                update(this);
                invalidate();
            }
            lastX = event.getX();
            lastY = event.getY();
        }
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null)
            canvas.drawBitmap(bitmap, matrix, null);
        // The frame outline is drawn last, so it stays on top of the image.
        canvas.drawRect(cropRect, framePaint);
    }
}
