/*
 * LinearLayoutManager whose smooth scrolls use a fixed time. It copies the orientation of a given
 * layout manager. smoothScrollToPosition starts a FixedDurationScroller whose deceleration time is
 * scrollDuration whatever the distance.
 */
package com.dravator.carousel;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class Carousel2ScrollLayoutManger extends LinearLayoutManager {
    public final int scrollDuration;

    /**
     * Only the orientation is taken from layoutManager; reverse layout is always false.
     */
    public Carousel2ScrollLayoutManger(Context context, LinearLayoutManager layoutManager, int scrollDuration) {
        super(context, layoutManager.getOrientation(), false);
        this.scrollDuration = scrollDuration;
    }

    @Override
    public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller smooth = new FixedDurationScroller(this, recyclerView.getContext());
        smooth.setTargetPosition(position);
        startSmoothScroll(smooth);
    }

    static class FixedDurationScroller extends LinearSmoothScroller {
        public final Carousel2ScrollLayoutManger manager;

        public FixedDurationScroller(Carousel2ScrollLayoutManger manager, Context context) {
            super(context);
            this.manager = manager;
        }

        /**
         * LinearSmoothScroller uses this time for the final approach to the target, so that part
         * lasts scrollDuration ms regardless of dx.
         */
        @Override
        public final int calculateTimeForDeceleration(int dx) {
            return this.manager.scrollDuration;
        }
    }
}
