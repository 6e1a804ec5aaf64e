/*
 * Builds an ellipse outline as a Path from animated size and position values, and caches it until
 * either animation or a trim path changes. The constructor registers both animations with the
 * layer and listens to them. A change clears the cache flag and asks the drawable to redraw.
 * getPath rebuilds lazily: it draws four cubic curves around the origin, shifts them by the
 * current position, closes the path and then trims it with the collected trim paths.
 */
package com;

import android.graphics.Path;
import android.graphics.PointF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.model.KeyPath;

import java.util.List;

public class EllipseContent implements PathContent, BaseKeyframeAnimation.AnimationListener, ValueProvider {
  public final Path path = new Path();
  public final String name;
  public final Dispatcher drawable;
  public final BaseKeyframeAnimation<?, PointF> size;
  public final BaseKeyframeAnimation<?, PointF> position;
  public final ShapeContentData shapeData;

  /**
   * False means the next getPath call must rebuild the path before returning it.
   */
  public boolean pathValid;
  public final TrimPathGroup pathsCollection = new TrimPathGroup();

  public EllipseContent(Dispatcher drawable, BaseLayer layer, ShapeContentData shapeData) {
    this.name = shapeData.name;
    this.drawable = drawable;

    size = shapeData.size.createAnimation();
    position = shapeData.position.createAnimation();
    this.shapeData = shapeData;

    layer.addAnimation(size);
    layer.addAnimation(position);

    // These listeners route value changes to onValueChanged, which marks the cached path stale.
    size.listeners.add(this);
    position.listeners.add(this);
  }

  @Override public void onValueChanged() {
    pathValid = false;
    drawable.invalidateSelf();
  }

  @Override public void collectChanges(List<Changeable> changeables, List<Changeable> siblings) {
    for (int i = 0; i < changeables.size(); i++) {
      Changeable changeable = changeables.get(i);
      // Only trim paths of type 1 are collected and listened to. Other changeables are ignored,
      // and the siblings list is not read.
      if (changeable instanceof TrimPathContent) {
        TrimPathContent trimPath = (TrimPathContent) changeable;
        if (trimPath.type == 1) {
          pathsCollection.contents.add(trimPath);
          trimPath.listeners.add(this);
        }
      }
    }
  }

  @Override
  public void resolveKeyPath(
      KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
    MiscUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
  }

  @Override
  public String getName() {
    return name;
  }

  @Override public Path getPath() {
    if (pathValid) {
      return path;
    }

    // A hidden shape produces an empty path, which is cached like a normal one.
    path.reset();
    if (shapeData.hidden) {
      pathValid = true;
      return path;
    }

    PointF size = this.size.getValue();
    float halfWidth = size.x / 2f;
    float halfHeight = size.y / 2f;
    // Bezier control point offsets approximating a quarter ellipse
    float cp = halfWidth * 0.55228F;
    // For a size of (100, 60), halfWidth is 50 and halfHeight is 30, so cp is about 27.6 and cp2
    // about 16.6. Each curve runs from one axis point to the next.
    float cp2 = 0.55228F * halfHeight;
    path.reset();
    // Both branches start at the top point. The reversed branch visits left, bottom and right, and
    // the normal branch visits right, bottom and left, so only the winding direction differs.
    if (shapeData.reversed) {
      path.moveTo(0, -halfHeight);
      path.cubicTo(0 - cp, -halfHeight, -halfWidth, 0 - cp2, -halfWidth, 0);
      path.cubicTo(-halfWidth, 0 + cp2, 0 - cp, halfHeight, 0, halfHeight);
      path.cubicTo(0 + cp, halfHeight, halfWidth, 0 + cp2, halfWidth, 0);
      path.cubicTo(halfWidth, 0 - cp2, 0 + cp, -halfHeight, 0, -halfHeight);
    } else {
      path.moveTo(0, -halfHeight);
      path.cubicTo(0 + cp, -halfHeight, halfWidth, 0 - cp2, halfWidth, 0);
      path.cubicTo(halfWidth, 0 + cp2, 0 + cp, halfHeight, 0, halfHeight);
      path.cubicTo(0 - cp, halfHeight, -halfWidth, 0 + cp2, -halfWidth, 0);
      path.cubicTo(-halfWidth, 0 - cp2, 0 - cp, -halfHeight, 0, -halfHeight);
    }

    PointF position = this.position.getValue();
    // The ellipse is built centred on the origin, so this offset puts its centre at the animated
    // position.
    path.offset(position.x, position.y);
    path.close();

    // Trimming applies to the final outline, after the offset and close.
    pathsCollection.trimPaths(path);

    pathValid = true;
    return path;
  }

  @Override
  public <T> void addValueCallback(T property, @Nullable TaskListener<T> callback) {
    // Properties are matched by identity against the shared keys, and any other property is
    // ignored. A null callback is stored as given.
    if (property == TextDefaults.POINT_F_3) {
      size.valueCallback = (TaskListener<PointF>) callback;
    } else if (property == TextDefaults.POINT_F_ZERO) {
      position.valueCallback = (TaskListener<PointF>) callback;
    }
  }
}
