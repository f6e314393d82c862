/*
 * Advances a horizontal RecyclerView one item at a time using a single slow smooth scroller shared
 * by all lists. scrollOnce posts a step that registers the shared scroll and item-touch listeners,
 * then targets the item after the first visible one. When scrolling goes idle after a user drag,
 * or when the list cannot scroll further right, another step is posted one second later. A drag
 * stops any running step, and taps are turned into item clicks for BaseQuickAdapter adapters.
 */
package com.dravator.basic.core.utils

import android.content.Context
import android.util.DisplayMetrics
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter

object CarouselSmoothOnceUtil {

    /**
     * Created on first use from the context of whichever RecyclerView arrives first, then reused
     * by every list.
     */
    @JvmField
    var scroller: InfiniteSmoothScroller? = null
    /**
     * These public Lazy holders back the private delegated listeners below, so every RecyclerView
     * shares one instance of each.
     */
    val scrollerLazy = lazy { InfiniteScrollListener() }
    val touchLazy = lazy { InfiniteTouchListener() }
    private val scrollListener by scrollerLazy
    private val touchListener by touchLazy

    fun scrollOnce(recyclerView: RecyclerView) {
        val layoutManager = recyclerView.layoutManager
        // Skips when a smooth scroll is already running, so a step is never restarted mid-motion.
        if (layoutManager == null || layoutManager.isSmoothScrolling) {
            return
        }
        // The step runs on a later main-loop message rather than inline.
        recyclerView.postDelayed({
            val smoothScroller = scroller ?: InfiniteSmoothScroller(recyclerView.context).also { scroller = it }
            recyclerView.removeOnScrollListener(scrollListener)
            recyclerView.addOnScrollListener(scrollListener)
            recyclerView.removeOnItemTouchListener(touchListener)
            recyclerView.addOnItemTouchListener(touchListener)
            // Other layout managers still get the listeners but are never scrolled. For example,
            // first visible position 4 gives target 5.
            if (layoutManager is LinearLayoutManager) {
                smoothScroller.targetPosition = layoutManager.findFirstVisibleItemPosition() + 1
                layoutManager.startSmoothScroll(smoothScroller)
            }
        }, 0L)
    }

    fun stopSmoothScroll(recyclerView: RecyclerView) {
        val layoutManager = recyclerView.layoutManager
        if (layoutManager != null && layoutManager.isSmoothScrolling) {
            recyclerView.stopScroll()
        }
    }

    class InfiniteSmoothScroller(context: Context) : LinearSmoothScroller(context) {
        override fun onChildAttachedToWindow(child: View?) = Unit

        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            // The result is milliseconds per pixel. At 480 dpi it is about 8.3 ms, compared with
            // 25f / densityDpi in the library default, which makes it 160 times slower.
            return 4000f / displayMetrics.densityDpi
        }
    }

    class InfiniteTouchListener : RecyclerView.SimpleOnItemTouchListener() {

        var gestureDetector: GestureDetector? = null

        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            val child = rv.findChildViewUnder(e.x, e.y)
            if (gestureDetector == null) {
                // Built lazily from the first list's context and then reused. Its onSingleTapUp
                // returning true makes onTouchEvent report a completed tap.
                gestureDetector = GestureDetector(
                    rv.context,
                    object : GestureDetector.SimpleOnGestureListener() {
                        override fun onSingleTapUp(e: MotionEvent): Boolean {
                            return true
                        }
                    })
            }
            // A tap on a child is reported to the adapter's click listener with its adapter
            // position. Returning true intercepts the gesture, so the child's own touch handling
            // does not run.
            if (child != null && gestureDetector!!.onTouchEvent(e)) {
                val position = rv.getChildAdapterPosition(child)
                val adapter = rv.adapter
                if (adapter is BaseQuickAdapter<*, *>) {
                    adapter.getOnItemClickListener()?.onItemClick(adapter, child, position)
                }
                return true
            }
            return false
        }
    }

    class InfiniteScrollListener : RecyclerView.OnScrollListener() {
        /**
         * Set by a drag and cleared on the next idle state. Because the listener is shared, the
         * flag is shared across lists too.
         */
        var stayScroll = false

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            when (newState) {
                RecyclerView.SCROLL_STATE_IDLE -> {
                    if (stayScroll) {
                        stayScroll = false
                        // After a user drag, waits one second before resuming.
                        recyclerView.postDelayed({ scrollOnce(recyclerView) }, 1000L)
                    } else if (!recyclerView.canScrollHorizontally(1)) {
                        recyclerView.postDelayed({ scrollOnce(recyclerView) }, 1000L)
                    }
                }

                RecyclerView.SCROLL_STATE_DRAGGING -> {
                    stayScroll = true
                    // Cancels the running step so the finger takes over the scroll.
                    stopSmoothScroll(recyclerView)
                }
            }
        }
    }
}
