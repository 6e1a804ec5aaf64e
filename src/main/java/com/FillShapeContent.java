/*
 * Fills the path contents that come after it in its group. The constructor wires the colour and
 * opacity animations to both the layer and this fill, and collectChanges gathers the paths.
 * mapRect and drawWithMatrix then rebuild one combined path from those paths under the parent
 * matrix. Each animation change invalidates through the dispatcher, so the next draw reads fresh
 * values.
 */
package com;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills the paths that follow it in its group with the animated colour and opacity (0-100). A fill
 * without colour or opacity draws nothing.
 */
public class FillShapeContent implements MatrixDrawable, BaseKeyframeAnimation.AnimationListener {
    public final Path path = new Path();
    public final Paint paint = new CompatPaint(Paint.ANTI_ALIAS_FLAG);
    public final List<PathContent> paths = new ArrayList<>();
    public final String name;
    public final Dispatcher dispatcher;
    public final BaseKeyframeAnimation<Integer, Integer> colorAnimation;
    public final BaseKeyframeAnimation<Integer, Integer> opacityAnimation;

    public FillShapeContent(Dispatcher dispatcher, BaseLayer layer, ShapeFill fill) {
        this.dispatcher = dispatcher;
        this.name = fill.name;
        paint.setAntiAlias(fill.antiAlias);
        // Both animations are created together or not at all, so the null test on colorAnimation
        // alone in drawWithMatrix covers both.
        if (fill.color == null || fill.opacity == null) {
            colorAnimation = null;
            opacityAnimation = null;
            return;
        }
        path.setFillType(fill.fillType);
        colorAnimation = fill.color.createAnimation();
        colorAnimation.listeners.add(this);
        // Adding the animation to the layer lets the layer advance its progress, and the listener
        // turns each change into a redraw request.
        layer.addAnimation(colorAnimation);
        opacityAnimation = fill.opacity.createAnimation();
        opacityAnimation.listeners.add(this);
        layer.addAnimation(opacityAnimation);
    }

    @Override
    public void onValueChanged() {
        dispatcher.invalidateSelf();
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void collectChanges(List<Changeable> contentsBefore, List<Changeable> contentsAfter) {
        // Only path contents from the later list are kept; any other kind of content is skipped.
        for (int i = 0; i < contentsAfter.size(); i++) {
            if (contentsAfter.get(i) instanceof PathContent) {
                paths.add((PathContent) contentsAfter.get(i));
            }
        }
    }

    @Override
    public void mapRect(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        // The same Path object serves both bounds and drawing, so resetting it keeps paths from
        // piling up across calls.
        path.reset();
        for (int i = 0; i < paths.size(); i++) {
            path.addPath(paths.get(i).getPath(), parentMatrix);
        }
        path.computeBounds(outBounds, false);
        // A pixel of margin for anti-aliasing.
        outBounds.set(outBounds.left - 1, outBounds.top - 1, outBounds.right + 1, outBounds.bottom + 1);
    }

    @Override
    public void drawWithMatrix(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        if (colorAnimation == null) {
            return;
        }
        paint.setColor(colorAnimation.getValue());
        // Scales opacity (0-100) by the parent alpha (0-255). For example, a parent alpha of 255
        // and opacity 50 give 255/255*50/100*255 = 127.5, which the cast truncates to 127.
        paint.setAlpha((int) (parentAlpha / 255f * opacityAnimation.getValue() / 100f * 255));
        path.reset();
        for (int i = 0; i < paths.size(); i++) {
            path.addPath(paths.get(i).getPath(), parentMatrix);
        }
        canvas.drawPath(path, paint);
    }
}
