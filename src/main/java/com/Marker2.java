/*
 * Declares an empty marker interface that has no methods at all.
 */
package com;

public interface Marker2 {
}
