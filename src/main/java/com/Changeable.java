/*
 * Declares a name getter and a method that takes the original and the updated lists of Changeable
 * children.
 */
package com;

import java.util.List;

public interface Changeable {
    String getName();

    void collectChanges(List<Changeable> originalChildren, List<Changeable> updatedChildren);
}
