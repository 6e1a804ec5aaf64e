/*
 * Orders ActivityTransition objects by activity type, then by transition type, both ascending, for
 * use in sorts or sorted collections.
 */
package com;

import com.google.android.gms.location.ActivityTransition;

import java.util.Comparator;
import java.util.Objects;

/**
 * Compare ActivityTransitions first by ActivityTransition#c(). In the case of a tie, then compare using {@link ActivityTransition#e()}.
 */
public final class ActivityTransitionComparator implements Comparator {
   @Override
   public final int compare(Object o, Object o2) {
      // A non-ActivityTransition argument throws ClassCastException at these casts; a null one
      // passes the cast and is then rejected with NullPointerException.
      ActivityTransition activityTransition = (ActivityTransition) o;
      ActivityTransition activityTransition2 = (ActivityTransition) o2;
      Objects.requireNonNull(activityTransition, "null reference");
      Objects.requireNonNull(activityTransition2, "null reference");
      int c = activityTransition.getActivityType();
      int c2 = activityTransition2.getActivityType();
      if (c != c2) {
         // Comparing rather than subtracting keeps the sign right for any int values; activity
         // types 3 and 7 give -1.
         return c < c2 ? -1 : 1;
      }
      int e = activityTransition.getTransitionType();
      int e2 = activityTransition2.getTransitionType();
      if (e == e2) {
         return 0;
      }
      return e < e2 ? -1 : 1;
   }
}
