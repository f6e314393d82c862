/*
 * Drives an endless carousel auto-scroll in two steps. The kind-0 instance, built from a
 * RecyclerView and its layout manager, prepares the shared InfiniteSmoothScroller held in
 * CarouselSmoothOnceUtil, aims it at the last item and posts a kind-1 instance. That instance
 * starts the smooth scroll. The kind-0 step also re-registers the shared scroll and touch
 * listeners.
 */
package com.dravator.basic.core.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class CarouselScrollAction private constructor(
    private val view: RecyclerView,
    private val scroller: Any?,
    private val kind: Int
) : () -> Unit {
    /**
     * Kind 0. The layout manager becomes the scroller field and is used only to find the first
     * visible item.
     */
    constructor(view: RecyclerView, manager: RecyclerView.LayoutManager?) : this(view, manager, 0)

    /**
     * Kind 1. Runs a scroller whose target has already been set.
     */
    constructor(scroller: CarouselSmoothOnceUtil.InfiniteSmoothScroller, view: RecyclerView) : this(view, scroller, 1)

    override fun invoke() {
        when (kind) {
            0 -> {
                // The scroller is created once and reused by every later call, so it keeps the
                // context of the first view that needed it.
                if (CarouselSmoothOnceUtil.scroller == null) {
                    CarouselSmoothOnceUtil.scroller = CarouselSmoothOnceUtil.InfiniteSmoothScroller(view.context)
                }
                val smoothScroller = CarouselSmoothOnceUtil.scroller!!
                // A null adapter and a single item both give maxPos 0, and the scroll is skipped.
                val maxPos = (view.adapter?.itemCount ?: 1) - 1
                if (maxPos > 0) {
                    smoothScroller.targetPosition = maxPos
                    val firstPos = when (scroller) {
                        is LinearLayoutManager -> scroller.findFirstVisibleItemPosition()
                        is StaggeredGridLayoutManager -> {
                            val positions = IntArray(scroller.spanCount)
                            scroller.findFirstCompletelyVisibleItemPositions(positions)
                            // For staggered grids, only the first span's first completely visible
                            // position is used.
                            positions[0]
                        }

                        else -> 0
                    }
                    // While the carousel still sits at its start (first position 0), the scroll
                    // waits SCROLL_DELAY ms. Otherwise it is posted with no delay.
                    val delay = if (firstPos == 0) SCROLL_DELAY else 0L
                    val runnable = Runnable {
                        CarouselScrollAction(smoothScroller, view).invoke()
                    }
                    view.postDelayed(runnable, delay)
                    // Removing each shared listener before adding it keeps a single registration
                    // even when this runs repeatedly on the same view.
                    view.removeOnScrollListener(
                        CarouselSmoothOnceUtil.scrollerLazy.value as CarouselSmoothOnceUtil.InfiniteScrollListener
                    )
                    view.removeOnItemTouchListener(
                        CarouselSmoothOnceUtil.touchLazy.value as CarouselSmoothOnceUtil.InfiniteTouchListener
                    )
                    view.addOnScrollListener(
                        CarouselSmoothOnceUtil.scrollerLazy.value as CarouselSmoothOnceUtil.InfiniteScrollListener
                    )
                    view.addOnItemTouchListener(
                        CarouselSmoothOnceUtil.touchLazy.value as CarouselSmoothOnceUtil.InfiniteTouchListener
                    )
                }
            }

            else -> {
                val smoothScroller = scroller as CarouselSmoothOnceUtil.InfiniteSmoothScroller
                // A target of 0 or less leaves nothing to scroll toward, so no scroll starts.
                if (smoothScroller.targetPosition > 0) {
                    view.layoutManager?.startSmoothScroll(smoothScroller)
                }
            }
        }
    }

    companion object {

        private const val SCROLL_DELAY = 1000L
    }

}
