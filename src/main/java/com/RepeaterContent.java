/*
 * Draws the contents that come before it in a shape group several times, placing each copy with
 * its own transform and fading the copies between a start and an end opacity. filterContents first
 * moves those earlier contents into the repeater's own group. Drawing, path building, bounds and
 * change collection all go through that group, so filterContents must run before any of them. The
 * copy count, offset and transform are keyframe animations registered on the layer, and a change
 * in any of them invalidates the drawable.
 */
package com;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

public class RepeaterContent implements DrawingContent, PathContent, KeyPathElementContent, BaseKeyframeAnimation.AnimationListener, ValueProvider {

  public final Matrix matrix = new Matrix();
  public final Path path = new Path();
  public final String name;
  public final LottieDrawable drawable;
  public final BaseLayer lottieDrawable;
  public final BaseKeyframeAnimation<Float, Float> copies;
  public final BaseKeyframeAnimation<Float, Float> offset;
  public final TransformAnimation transform;

  public final boolean hidden;
  @Nullable
  public GroupContent contentGroup;

  public RepeaterContent(LottieDrawable drawable, BaseLayer layer, DefaultStyleClickListener repeater) {
    this.drawable = drawable;
    this.lottieDrawable = layer;
    name = repeater.name;
    hidden = repeater.hidden;
    copies = repeater.copies.createAnimation();
    // Each animation is added to the layer so it advances with the layer's progress, and it
    // reports to this object so a new value triggers a redraw.
    layer.addAnimation(copies);
    copies.listeners.add(this);
    offset = repeater.offset.createAnimation();
    layer.addAnimation(offset);
    offset.listeners.add(this);
    AnimatableTransform animTransform = repeater.transform;
    transform = new TransformAnimation(animTransform);
    transform.addAnimationsToLayer(layer);
    transform.addListener(this);
  }

  @Override public void onValueChanged() {
    drawable.invalidateSelf();
  }

  @Override public void collectChanges(List<Changeable> contentsBefore, List<Changeable> contentsAfter) {
    // Delegates to the group built by filterContents; until that call, contentGroup is null.
    contentGroup.collectChanges(contentsBefore, contentsAfter);
  }

  @Override public void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator,
      KeyPath currentPartialKeyPath) {
    MiscUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
  }

  @Override public void mapRect(RectF rect, Matrix matrix, boolean applyTransformation) {
    contentGroup.mapRect(rect, matrix, applyTransformation);
  }

  @Override public void filterContents(ListIterator<Changeable> contentsIterator) {
    // A later call returns here, so contents are never moved into the group twice.
    if (contentGroup != null) {
      // Contents already filtered.
      return;
    }

    // Contents before the repeater only where used to repeat.
    while (contentsIterator.hasPrevious()) {
      // Walks back to this repeater's own place in the list, so only contents that come before it
      // are taken.
      if (contentsIterator.previous() == this) {
        break;
      }
    }
    // Contents before this one.
    List<Changeable> contentsBefore = new ArrayList<>();
    while (contentsIterator.hasPrevious()) {
      contentsBefore.add(contentsIterator.previous());
      // Removes each earlier content from the list being filtered, so the repeater's group now
      // owns it.
      contentsIterator.remove();
    }
    // The contents were collected backwards; restore their original order.
    Collections.reverse(contentsBefore);
    contentGroup = new GroupContent(drawable, lottieDrawable, "Repeater", hidden, contentsBefore, null);
  }

  @Override public void drawWithMatrix(Canvas canvas, Matrix matrix, int parentAlpha) {
    float copies = this.copies.getValue();
    float offset = this.offset.getValue();
    float startOpacity = transform.startOpacity.getValue() / 100f;
    float endOpacity = transform.endOpacity.getValue() / 100f;
    // Copies are drawn from the highest index down to 0, so copy 0 is painted last. A fractional
    // count is truncated: 3.7 draws copies 2, 1 and 0.
    for (int i = (int) copies - 1; i >= 0; i--) {
      this.matrix.set(matrix);
      // Each copy starts from the parent matrix and prepends the transform for step i + offset;
      // for example, offset 0.5 places copy 2 at step 2.5.
      this.matrix.preConcat(transform.getMatrixForRepeater(i + offset));
      // Opacity moves from start toward end by i / copies. With 4 copies, start 100 and end 0,
      // copy 2 gets 0.5, and with parentAlpha 255 it draws at 127.
      float contentAlpha = MiscUtils.lerp(startOpacity, endOpacity, (float) i / (float) copies);
      int alpha = (int) (parentAlpha * contentAlpha);
      contentGroup.drawWithMatrix(canvas, this.matrix, alpha);
    }
  }

  @Override public String getName() {
    return name;
  }

  @Override public Path getPath() {
    // Adds the group's path once per copy, using the same per-copy transforms as drawing. The
    // shared this.path is reset and refilled on each call, so a returned path changes on the next
    // call.
    Path path = contentGroup.getPath();
    this.path.reset();

    float copies = this.copies.getValue();
    float offset = this.offset.getValue();
    for (int i = (int) copies - 1; i >= 0; i--) {
      matrix.set(transform.getMatrixForRepeater(i + offset));
      this.path.addPath(path, matrix);
    }
    return this.path;
  }

  @Override public <T> void addValueCallback(T property, @Nullable TaskListener<T> callback) {
    // Transform properties are tried first. Otherwise only the copies and offset properties are
    // matched, by identity, and any other property is ignored.
    if (transform.applyValueCallback(property, callback)) {
      return;
    }

    if (property == TextDefaults.floatFour) {
      copies.valueCallback = (TaskListener<Float>) callback;
    } else if (property == TextDefaults.floatFive) {
      offset.valueCallback = (TaskListener<Float>) callback;
    }
  }
}
