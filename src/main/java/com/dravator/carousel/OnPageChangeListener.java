package com.dravator.carousel;

/**
 * Told when the carousel settles on a page and when its scroll state changes.
 */
public interface OnPageChangeListener {
    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
