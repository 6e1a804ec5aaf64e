/*
 * Callback that receives an AnimationComposition through its single onEvent method.
 */
package com;

public interface EventCallback {

  void onEvent(AnimationComposition event);
}
