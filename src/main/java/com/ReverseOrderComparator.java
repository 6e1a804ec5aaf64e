/*
 * Sorts strings in descending order; non-string arguments throw ClassCastException.
 */
package com;

import java.util.Comparator;

public class ReverseOrderComparator implements Comparator {
    @Override
    public int compare(Object a, Object b) {
        return ((String) b).compareTo((String) a);
    }
}
