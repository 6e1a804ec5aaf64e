/*
 * Content model holding a name and an opacity keyframe provider. toContent turns it into a
 * ShapeSmoothModifier bound to the given dispatcher and layer, passing this model along.
 */
package com;

import androidx.annotation.Nullable;

public class ShapeLayerContent implements ContentModel {

   public final String name;
   public final KeyframeProvider<Float, Float> opacity;

   public ShapeLayerContent(String name, KeyframeProvider<Float, Float> opacity) {
      this.name = name;
      this.opacity = opacity;
   }

   @Nullable
   @Override
   public Changeable toContent(
           Dispatcher dispatcher, BaseLayer layer) {
      return new ShapeSmoothModifier(dispatcher, layer, this);
   }
}
