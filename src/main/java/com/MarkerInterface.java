/*
 * Declares an interface with no members; implementing it adds a type and no behavior.
 */
package com;

public interface MarkerInterface {
}
