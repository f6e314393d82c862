/*
 * Function0 that builds a new listener or map on every invocation, chosen by a selector fixed at
 * construction. Each call returns a separate object, so any sharing is up to whoever holds the
 * results.
 */
package com.dravator.basic.core.utils;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class ListenerFactory implements Function0 {
    public final int id;

    public ListenerFactory(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke() {
        Object cardScrollListener = null;
        // Selector map: 0 gives the card scroll listener, 1 the smooth scroll listener, 3 the
        // infinite scroll listener, 4 and 5 the infinite touch listeners of the once and smooth
        // helpers. Selector 2 and any unknown value give an empty HashMap. Reading each helper's
        // static field before construction makes the JVM initialize that helper class first.
        switch (this.id) {
            case 0: {
                Object scrollListener = CarouselCardUtil.INSTANCE;
                cardScrollListener = new CarouselCardUtil.CardScrollListener();
                break;
            }
            case 1: {
                Object touching = CarouselSmoothUtil.INSTANCE;
                cardScrollListener = new CarouselSmoothUtil.CardScrollListener();
                break;
            }
            case 2: {
                Object scrollListener = CarouselCardUtil.INSTANCE;
                cardScrollListener = new HashMap();
                break;
            }
            case 3: {
                CarouselSmoothOnceUtil.InfiniteSmoothScroller scroller = CarouselSmoothOnceUtil.scroller;
                cardScrollListener = new CarouselSmoothOnceUtil.InfiniteScrollListener();
                break;
            }
            case 4: {
                CarouselSmoothOnceUtil.InfiniteSmoothScroller scroller = CarouselSmoothOnceUtil.scroller;
                cardScrollListener = new CarouselSmoothOnceUtil.InfiniteTouchListener();
                break;
            }
            case 5: {
                Object touching = CarouselSmoothUtil.INSTANCE;
                cardScrollListener = new CarouselSmoothUtil.InfiniteTouchListener();
                break;
            }
            default: {
                Object touching = CarouselSmoothUtil.INSTANCE;
                cardScrollListener = new HashMap();
            }
        }

        return cardScrollListener;
    }
}
