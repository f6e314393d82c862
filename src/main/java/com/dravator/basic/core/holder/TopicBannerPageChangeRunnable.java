/*
 * Tells a banner carousel's RecyclerView adapter that one item changed, using a payload. Mode 0
 * treats the callback as NewsTopicBannerHolder.OnPageChangeListener, and any other value treats it
 * as NewsTopicBannerStyleCardHolder.OnPageChangeListener. Both branches then make the same notify
 * call.
 */
package com.dravator.basic.core.holder;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dravator.basic.core.adapter.NewsListAdapter;

/**
 * Refreshes the banner item at {@code position}; {@code mode} tells which banner holder owns the callback.
 */
public final class TopicBannerPageChangeRunnable implements Runnable {
    public final int mode;
    /**
     * Must be an instance of the OnPageChangeListener type matching mode; otherwise the cast in
     * run throws ClassCastException.
     */
    public final ViewPager2.OnPageChangeCallback callback;
    public final int position;

    public TopicBannerPageChangeRunnable(ViewPager2.OnPageChangeCallback pageChangeCallback, int position, int mode) {
        this.mode = mode;
        this.callback = pageChangeCallback;
        this.position = position;
    }

    @Override
    public final void run() {
        int position = this.position;
        ViewPager2.OnPageChangeCallback pageChangeCallback = this.callback;
        switch (this.mode) {
            case 0:
                RecyclerView.Adapter adapter = ((NewsTopicBannerHolder.OnPageChangeListener) pageChangeCallback).getCarousel().getAdapter();
                // getAdapter returns null when no adapter is set on the carousel, and then the run
                // does nothing.
                if (adapter != null) {
                    int itemType = NewsListAdapter.DEFAULT_ITEM_TYPE;
                    // With a payload, RecyclerView hands it to the adapter's bind call for this
                    // position, so the adapter can do a partial update instead of a full rebind.
                    adapter.notifyItemChanged(position, Integer.valueOf(1011));
                    return;
                }
                return;
            default:
                RecyclerView.Adapter styleCardAdapter = ((NewsTopicBannerStyleCardHolder.OnPageChangeListener) pageChangeCallback).getCarousel().getAdapter();
                if (styleCardAdapter != null) {
                    int itemType = NewsListAdapter.DEFAULT_ITEM_TYPE;
                    styleCardAdapter.notifyItemChanged(position, Integer.valueOf(1011));
                    return;
                }
                return;
        }
    }
}
