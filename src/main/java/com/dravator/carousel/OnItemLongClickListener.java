package com.dravator.carousel;

/**
 * Told which carousel item was long-clicked.
 */
public interface OnItemLongClickListener<T> {
    void onItemLongClick(T data, int position);
}
