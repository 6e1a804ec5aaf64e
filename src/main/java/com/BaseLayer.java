package com;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.model.content.BlurEffect;
import com.airbnb.lottie.parser.DropShadowEffect;

import java.util.ArrayList;
import java.util.List;

/**
 * A layer of an animation: owns the animations of its contents, moves them with its progress, and
 * draws itself while visible.
 */
public abstract class BaseLayer {
    public final Dispatcher dispatcher;
    public final LayerModel layerModel;
    public final Matrix boundsMatrix = new Matrix();
    public final List<BaseKeyframeAnimation<?, ?>> animations = new ArrayList<>();
    /** When set, the layer is shown only while this animation is at 1. */
    @Nullable public FloatKeyframeAnimation visibilityAnimation;
    public boolean visible = true;

    public BaseLayer(Dispatcher dispatcher, LayerModel layerModel) {
        this.dispatcher = dispatcher;
        this.layerModel = layerModel;
    }

    public void addAnimation(@Nullable BaseKeyframeAnimation<?, ?> animation) {
        if (animation != null) {
            animations.add(animation);
        }
    }

    public void setProgress(float progress) {
        for (int i = 0; i < animations.size(); i++) {
            animations.get(i).setProgress(progress);
        }
    }

    public void setVisible(boolean visible) {
        if (visible != this.visible) {
            this.visible = visible;
            dispatcher.invalidateSelf();
        }
    }

    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        outBounds.set(0, 0, 0, 0);
        boundsMatrix.set(parentMatrix);
    }

    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        if (visible) {
            drawLayer(canvas, parentMatrix, parentAlpha);
        }
    }

    public abstract void drawLayer(Canvas canvas, Matrix parentMatrix, int parentAlpha);

    @Nullable
    public BlurEffect getBlurEffect() {
        return layerModel.blurEffect;
    }

    @Nullable
    public DropShadowEffect getDropShadowEffect() {
        return layerModel.dropShadowEffect;
    }

    /** Layers with contents add the key paths their contents resolve to; by default there are none. */
    public void resolveChildKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
    }
}
