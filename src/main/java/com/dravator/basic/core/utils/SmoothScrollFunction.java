/*
 * Step function that drives a RecyclerView carousel through CarouselSmoothOnceUtil, chosen by a
 * selector fixed at construction. Selector 0 scrolls smoothly back to position 0 and posts
 * selector 1 one second later, which hands the view to scrollOnce. Any other selector calls
 * scrollOnce at once. Each call returns Unit.
 */
package com.dravator.basic.core.utils;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SmoothScrollFunction implements Function0 {
    public final int id;
    public final RecyclerView recyclerView;

    public SmoothScrollFunction(int id, RecyclerView recyclerView) {
        this.id = id;
        this.recyclerView = recyclerView;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        RecyclerView it = this.recyclerView;
        switch (this.id) {
            case 0: {
                CarouselSmoothOnceUtil.InfiniteSmoothScroller scroller = CarouselSmoothOnceUtil.scroller;
                // smoothScrollToPosition only starts an animation and returns, so the next step is
                // posted with a delay rather than run inline.
                it.smoothScrollToPosition(0);
                // 回到开头后延迟一秒再继续滚动
                SmoothScrollFunction nextStep = new SmoothScrollFunction(1, it);
                // The next step is a new instance bound to the same view and runs through that
                // view's message queue.
                it.postDelayed(nextStep::invoke, 1000L);
                break;
            }
            case 1: {
                CarouselSmoothOnceUtil.InfiniteSmoothScroller scroller = CarouselSmoothOnceUtil.scroller;
                CarouselSmoothOnceUtil.INSTANCE.scrollOnce(it);
                break;
            }
            default: {
                CarouselSmoothOnceUtil.InfiniteSmoothScroller scroller = CarouselSmoothOnceUtil.scroller;
                CarouselSmoothOnceUtil.INSTANCE.scrollOnce(it);
            }
        }

        return unit;
    }
}
