package com;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.core.util.Pair;

/**
 * A mutable holder of two values that compares equal to a {@link Pair Pair} with the same values.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class MutablePair<T> {
  @Nullable
  public T first;
  @Nullable
  public T second;

  /**
   * Values match when both are null or equal. The argument's elements call equals, so a null
   * element here doesn't throw.
   */
  @Override
  public boolean equals(Object o) {
    if (!(o instanceof Pair)) {
      return false;
    }
    Pair<?, ?> p = (Pair<?, ?>) o;
    return (p.first == first || (p.first != null && p.first.equals(first)))
            && (p.second == second || (p.second != null && p.second.equals(second)));
  }

  @Override
  public int hashCode() {
    // Uses the same XOR as Pair, so equal pairs hash alike. Swapping first and second gives the
    // same hash.
    return (first == null ? 0 : first.hashCode()) ^ (second == null ? 0 : second.hashCode());
  }

  @Override
  public String toString() {
    return StringUtils.newBuilder("Pair{").append(first).append(" ").append(second).append("}").toString();
  }
}
