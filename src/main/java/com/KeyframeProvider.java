/*
 * Supplies keyframes, builds a matching keyframe animation, and reports whether the value is
 * static.
 */
package com;

import java.util.List;

public interface KeyframeProvider<K, A> {
  List<Keyframe<K>> getKeyframes();
  BaseKeyframeAnimation<K, A> createAnimation();
  boolean isStatic();
}
