package com;

/**
 * Click on one item of a list: the item and its adapter position.
 */
public interface ItemClickListener<T> {
    void onItemClick(T item, int position);
}
