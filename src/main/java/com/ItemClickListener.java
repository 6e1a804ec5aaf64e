package com;

/**
 * Reports a tap on a list row: the row's item and its adapter position.
 */
public interface ItemClickListener<T> {
    void onItemClick(T data, int position);
}
