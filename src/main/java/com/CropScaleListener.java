/*
 * Pinch-zoom listener for the crop view. It starts a gesture only when the focus lies inside the
 * image rectangle, then scales around that focus without going below the view's fit scale.
 */
package com;

import android.graphics.RectF;
import android.view.ScaleGestureDetector;

import com.torteren.number.tracker.mobile.locator.callerid.clip.LikeQQCropView;

public class CropScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        public final LikeQQCropView view;

        public CropScaleListener(LikeQQCropView view) {
            this.view = view;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            RectF ir = view.imageRect;
            // A null imageRect rejects the gesture outright.
            return ir != null && ir.contains(detector.getFocusX(), detector.getFocusY());
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float currentScale = LikeQQCropView.currentScaleOf(view);
            float delta = detector.getScaleFactor();
            float next = currentScale * delta;
            // never zoom out below the fit scale
            float adjusted = next < view.fitScale ? view.fitScale / currentScale : delta;
            LikeQQCropView.scaleAround(view, adjusted, detector.getFocusX(), detector.getFocusY());
            view.invalidate();
            return true;
        }
}
