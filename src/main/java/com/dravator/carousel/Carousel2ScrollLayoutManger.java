package com.dravator.carousel;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class Carousel2ScrollLayoutManger extends LinearLayoutManager {
    public final int scrollDuration;

    /**
     * Only the orientation is taken from the given manager; reverse layout is always off.
     */
    public Carousel2ScrollLayoutManger(Context context, LinearLayoutManager layoutManager, int scrollDuration) {
        super(context, layoutManager.getOrientation(), false);
        this.scrollDuration = scrollDuration;
    }

    @Override
    public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // Every smooth scroll uses this scroller, so its timing follows scrollDuration rather than
        // distance.
        RecyclerView.SmoothScroller smooth = new Carousel2ScrollLayoutManger$1(this, recyclerView.getContext());
        smooth.setTargetPosition(position);
        startSmoothScroll(smooth);
    }
}
