/*
 * Turns horizontal flings on a BannerRecycler into one-item steps, smooth-scrolling the first
 * visible position back or forward by one when the speed passes 200 px/s. Near either end of the
 * repeated list it jumps without animation to the middle copy, so paging can go on in both
 * directions.
 */
package com.dravator.basic.core.widget.banner.window;

import android.view.GestureDetector;
import android.view.MotionEvent;

class BannerGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final BannerRecycler recycler;

    public BannerGestureListener(BannerRecycler recycler) {
        this.recycler = recycler;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
        // Flings that are mostly vertical return false, so they are not handled here.
        if (Math.abs(vx) < Math.abs(vy))
            return false;

        if (vx > 200) {
            int pos = recycler.layoutManager.findFirstVisibleItemPosition();
            if (pos == -1)
                return true;
            else if (pos <= 1) {
                // items holds the data 1000 times, so size/1000*500 is the first item of the
                // middle copy; e.g. 3 items give 3000/1000*500 = 1500.
                recycler.scrollToPosition(recycler.items.size() / 1000 * 500);
            } else {
                recycler.smoothScrollToPosition(pos - 1);
            }
        } else if (vx < -200) {
            int pos = recycler.layoutManager.findFirstVisibleItemPosition();
            if (pos == -1)
                return true;
            else if (pos >= recycler.items.size() - 2) {
                // Stepping past the second-to-last position would run off the end, so it resets to
                // the same middle position.
                recycler.scrollToPosition(recycler.items.size() / 1000 * 500);
            } else {
                recycler.smoothScrollToPosition(pos + 1);
            }
        }
        return true;
    }
}
