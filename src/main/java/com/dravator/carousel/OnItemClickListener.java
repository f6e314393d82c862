package com.dravator.carousel;

/**
 * Told which carousel item was clicked.
 */
public interface OnItemClickListener<T> {
    void onItemClick(T data, int position);
}
