/*
 * Deferred task that forwards a selected page position to a carousel's progress indicator. It
 * reaches the enclosing carousel view through the callback's outer field and picks the progress
 * view by the callback's type.
 */
package com.dravator.basic.core.widget.carousel;

import androidx.viewpager2.widget.ViewPager2;

public final class PageSelectRunnable implements Runnable {
    private final ViewPager2.OnPageChangeCallback callback;
    private final int position;

    public PageSelectRunnable(ViewPager2.OnPageChangeCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void run() {
        // Callbacks of any other type make this run a no-op.
        if (callback instanceof CommonCarouselView.OnCarouselPageChangeCallback) {
            ((CommonCarouselView.OnCarouselPageChangeCallback) callback).outer.progressView.setSelectedPosition(position);
        } else if (callback instanceof CommonNewCarouselView.OnCarouselPageChangeCallback) {
            ((CommonNewCarouselView.OnCarouselPageChangeCallback) callback).outer.progressRecyclerView.setSelectedPosition(position);
        }
    }
}
