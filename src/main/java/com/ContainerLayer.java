/*
 * Draws a layer whose only content is one ContentGroup, built from an empty ShapeGroup named
 * "__container" that carries the layer's name. Bounds, drawing and key-path resolution are all
 * passed to that group. Blur and drop-shadow effects come from the layer's own model first and
 * fall back to the composition's layer model.
 */
package com;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.model.content.BlurEffect;
import com.airbnb.lottie.parser.DropShadowEffect;

import java.util.Collections;
import java.util.List;

public class ContainerLayer extends BaseLayer {
  public final ContentGroup
          contentGroup;
  public final Composition composition;

  public ContainerLayer(Dispatcher dispatcher, LayerModel layerModel, Composition composition) {
    super(dispatcher,layerModel);
    this.composition = composition;
    ShapeGroup contentGroupModel = new ShapeGroup("__container", layerModel.name,false);
    contentGroup =  new ContentGroup(dispatcher, this, contentGroupModel);
    // The group is given two empty lists right after it is built, and nothing else in this class
    // adds content to it.
    contentGroup.collectChanges(Collections.emptyList(), Collections.emptyList());
  }

  @Override
  public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
    super.getBounds(outBounds, parentMatrix, applyParents);
      // super.getBounds fills outBounds first. The group then maps that result using the inherited
      // boundsMatrix, so the order of these two calls matters.
      contentGroup.mapRect(outBounds, boundsMatrix, applyParents);
  }

  @Override
  public void drawLayer(@NonNull Canvas canvas, Matrix parentMatrix, int parentAlpha) {
      // parentMatrix and parentAlpha pass straight through, so this layer adds no transform or
      // alpha of its own when drawing.
      contentGroup.drawWithMatrix(canvas, parentMatrix, parentAlpha);
  }

  @Nullable
  @Override
  public BlurEffect getBlurEffect() {
	// The layer's own blur takes priority. The composition's blur is used only when the layer's is
	// null, and that one may also be null, so the result can still be null.
	BlurEffect blurEffect = layerModel.blurEffect;
	if (blurEffect != null) {
	  return blurEffect;
	}
	return composition.layerModel.blurEffect;
  }

  @Nullable
  @Override
  public DropShadowEffect getDropShadowEffect() {
	DropShadowEffect dropShadowEffect = layerModel.dropShadowEffect;
	if (dropShadowEffect != null) {
	  return dropShadowEffect;
	}
	return composition.layerModel.dropShadowEffect;
  }

  @Override
  public void resolveChildKeyPath(
          KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
      // Resolution continues inside the group at the same depth and with the same partial path.
      contentGroup.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath);
  }
}
