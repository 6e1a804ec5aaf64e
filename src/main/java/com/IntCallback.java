/*
 * Listener that, when run with a composition, sets the dispatcher's frame to the fixed index given
 * at construction.
 */
package com;

public final class IntCallback implements Dispatcher.Listener {
   public final Dispatcher onUpdate;
   public final int index;

   public IntCallback(Dispatcher onUpdate, int index) {
      this.onUpdate = onUpdate;
      this.index = index;
   }

   @Override
   public final void run(AnimationComposition composition) {
      this.onUpdate.setFrame(this.index);
   }
}
