package com;

/** Told when a row of a list is tapped: the row's item and its adapter position. */
public interface ItemClickListener<T> {
    void onItemClick(T item, int position);
}
