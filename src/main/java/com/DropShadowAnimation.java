/*
 * Drives a Paint's drop shadow from five keyframe animations (color, opacity, angle, distance and
 * blur) built from the shadow properties. The constructor registers this object as a listener on
 * each animation and adds each one to the layer, so the layer advances them. Any value change
 * marks the shadow dirty and is forwarded to the outer listener. applyShadow recomputes the shadow
 * only when it is dirty, turning the angle and distance into an x and y offset.
 */
package com;

import android.graphics.Color;
import android.graphics.Paint;

import androidx.annotation.Nullable;

public class DropShadowAnimation implements BaseKeyframeAnimation.AnimationListener {
   public final BaseKeyframeAnimation.AnimationListener listener;
   public final BaseKeyframeAnimation<Integer, Integer> colorAnimation;
   public final BaseKeyframeAnimation<Float, Float> opacityAnimation;
   public final BaseKeyframeAnimation<Float, Float> angleAnimation;
   public final BaseKeyframeAnimation<Float, Float> distanceAnimation;
   public final BaseKeyframeAnimation<Float, Float> blurAnimation;
   /**
    * Starts true so the first applyShadow call always sets the shadow layer.
    */
   public boolean needsUpdate = true;

   public DropShadowAnimation(BaseKeyframeAnimation.AnimationListener listener, BaseLayer layer, ShadowProperties shadowProperties) {
      this.listener = listener;
      this.colorAnimation = shadowProperties.color.createAnimation();
      this.colorAnimation.listeners.add(this);
      layer.addAnimation(this.colorAnimation);
      this.opacityAnimation = shadowProperties.opacity.createAnimation();
      this.opacityAnimation.listeners.add(this);
      layer.addAnimation(this.opacityAnimation);
      this.angleAnimation = shadowProperties.angle.createAnimation();
      this.angleAnimation.listeners.add(this);
      layer.addAnimation(this.angleAnimation);
      this.distanceAnimation = shadowProperties.distance.createAnimation();
      this.distanceAnimation.listeners.add(this);
      layer.addAnimation(this.distanceAnimation);
      this.blurAnimation = shadowProperties.blur.createAnimation();
      this.blurAnimation.listeners.add(this);
      layer.addAnimation(this.blurAnimation);
   }

   @Override
   public void onValueChanged() {
      this.needsUpdate = true;
      this.listener.onValueChanged();
   }

   public void applyShadow(Paint paint) {
      // Returns without touching the paint unless some animated value changed since the last call.
      if (!this.needsUpdate) {
         return;
      }
      this.needsUpdate = false;
      double angle = this.angleAnimation.getValue().floatValue();
      Double.isNaN(angle);
      // Converts degrees to radians by multiplying by π/180.
      double angleRad = angle * 0.017453292519943295D;
      float distance = this.distanceAnimation.getValue().floatValue();
      // The angle is measured clockwise from straight up. sin gives x, and cos(θ+π), which is -cos
      // θ, gives y. So 0° at distance 10 gives dx 0 and dy -10 (upward on screen), and 90° gives
      // dx 10 and dy 0.
      float dx = (float) Math.sin(angleRad) * distance;
      float dy = (float) Math.cos(angleRad + 3.141592653589793D) * distance;
      
      int color = this.colorAnimation.getValue().intValue();
      // The rounded opacity value replaces the color's own alpha, so opacity is used on a 0-255
      // scale; setOpacityCallback scales 0-100 input to that range.
      int modAlpha = Color.argb(Math.round(this.opacityAnimation.getValue().floatValue()), Color.red(color), Color.green(color), Color.blue(color));
      
      float radius = blurAnimation.getValue().floatValue();
      paint.setShadowLayer(radius, dx, dy, modAlpha);
   }

   /**
    * A null callback clears the opacity animation's value callback. Otherwise the callback's
    * results are multiplied by 2.55, so 100 becomes 255, and null results pass through as null.
    */
   public void setOpacityCallback(@Nullable final TaskListener<Float> callback) {
      if (callback == null) {
         this.opacityAnimation.setValueCallback(null);
         return;
      }
      final BaseKeyframeAnimation<Float, Float> oldOpacityAnimation = this.opacityAnimation;
      // Scales the opacity from 0-100 to 0-255.
      TaskListener<Float> valueCallback = new TaskListener<Float>() {
         @Override
         @Nullable
         public Float getValue(FrameInfo frameInfo) {
            Float frameInfo1Float = callback.getValue(frameInfo);
            return frameInfo1Float == null?null:Float.valueOf(frameInfo1Float.floatValue() * 2.55F);
         }
      };
      oldOpacityAnimation.valueCallback = valueCallback;
   }
}
