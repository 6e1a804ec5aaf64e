/*
 * Gives each thread its own Long value, starting at 0L.
 */
package com;

public final class LongThreadLocal extends ThreadLocal {
   @Override
   public final Object initialValue() {
      return 0L;
   }
}
