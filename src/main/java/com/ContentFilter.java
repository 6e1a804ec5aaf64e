/*
 * Callback that edits a list of content items in place through the given iterator.
 */
package com;

import java.util.ListIterator;

public interface ContentFilter {
    public void filterContents(ListIterator<Changeable> iterator);
}
