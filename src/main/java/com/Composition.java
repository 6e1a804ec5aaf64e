/*
 * Group layer that drives and draws its child layers. Progress goes to its own animations first,
 * then to each child. Drawing passes the parent matrix and alpha unchanged to every child.
 */
package com;

import android.graphics.Canvas;
import android.graphics.Matrix;

import java.util.ArrayList;
import java.util.List;

/**
 * The layer that holds a composition's layers and draws them, the last one first.
 */
public class Composition extends BaseLayer {
    public final List<BaseLayer> layers = new ArrayList<>();

    public Composition(Dispatcher dispatcher, LayerModel layerModel) {
        super(dispatcher, layerModel);
    }

    @Override
    public void setProgress(float progress) {
        super.setProgress(progress);
        for (int i = layers.size() - 1; i >= 0; i--) {
            layers.get(i).setProgress(progress);
        }
    }

    @Override
    public void drawLayer(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        // Walking backwards draws the last layer in the list first, so earlier layers paint over
        // it.
        for (int i = layers.size() - 1; i >= 0; i--) {
            layers.get(i).draw(canvas, parentMatrix, parentAlpha);
        }
    }
}
