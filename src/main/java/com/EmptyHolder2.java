/*
 * A final class with no members, so its instances hold no state.
 */
package com;

public final class EmptyHolder2 {
}
