/*
 * Auto-advances horizontal card RecyclerViews every two seconds while they hold more than two
 * items. A shared map keeps one interval subscription per RecyclerView. A shared scroll listener
 * cancels it when the user drags and reschedules it once scrolling goes idle, and a shared attach
 * listener schedules on attach and disposes on detach. Each tick either jumps back to position 0
 * when the list cannot scroll further right, or smooth-scrolls to bring the item after the first
 * mostly visible child to the start.
 */
package com.dravator.basic.core.utils

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.Collections
import java.util.HashMap
import java.util.WeakHashMap
import java.util.concurrent.TimeUnit

object CarouselCardUtil {

    private val scrollListener by lazy { CardScrollListener() }
    private val attachListener by lazy {
        object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                if (v is RecyclerView) scheduleAutoScroll(v)
            }

            override fun onViewDetachedFromWindow(v: View) {
                if (v is RecyclerView) subscriptions.remove(v)?.dispose()
            }
        }
    }
    /**
     * A null value means the view is registered but not auto-scrolling (two or fewer items). A
     * Disposable means a live timer. Entries leave the map on drag or detach.
     */
    private val subscriptions by lazy { HashMap<RecyclerView, Disposable?>() }

    /**
     * 条目超过两个时每 2 秒自动滚动一次；手动拖动时暂停，停止后恢复。
     */
    fun scheduleAutoScroll(recyclerView: RecyclerView) {
        // A null entry or a live subscription blocks rescheduling. A list that later grows past
        // two items is therefore not picked up until its entry is removed.
        if (subscriptions.containsKey(recyclerView)) {
            val disposable = subscriptions[recyclerView]
            if (disposable == null || !disposable.isDisposed) {
                return
            }
        }
        subscriptions[recyclerView] =
            if ((recyclerView.adapter?.itemCount ?: 0) <= 2) {
                null
            } else {
                val rect = Rect()
                val smoothScroller = CardSmoothScroller(recyclerView.context)
                // Observable.interval emits on RxJava's computation scheduler by default. The
                // switch to the main thread is needed because the tick touches views.
                Observable.interval(2L, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        // 到达末尾时回到首项，否则滚动到首个大半可见条目的下一项
                        if (!recyclerView.canScrollHorizontally(1)) {
                            recyclerView.scrollToPosition(0)
                        } else {
                            for (i in 0 until recyclerView.childCount) {
                                val child = recyclerView.getChildAt(i)
                                // "Mostly visible" means over half the child's width is on screen.
                                // For a 300px child, 160px visible qualifies but 150px does not.
                                if (child.getLocalVisibleRect(rect) && rect.width() > child.width / 2) {
                                    smoothScroller.targetPosition = recyclerView.getChildLayoutPosition(child) + 1
                                    recyclerView.layoutManager?.startSmoothScroll(smoothScroller)
                                    break
                                }
                            }
                        }
                    }
            }
        // Removing before adding keeps exactly one registration of each shared listener, however
        // often this method runs.
        recyclerView.removeOnScrollListener(scrollListener)
        recyclerView.addOnScrollListener(scrollListener)
        recyclerView.removeOnAttachStateChangeListener(attachListener)
        recyclerView.addOnAttachStateChangeListener(attachListener)
    }

    class CardScrollListener : RecyclerView.OnScrollListener() {
        /**
         * Holds lists the user is dragging, so an idle state reached after an automatic scroll
         * does not reschedule. The weak keys let discarded views be collected.
         */
        private val draggedLists: MutableSet<RecyclerView> = Collections.newSetFromMap(WeakHashMap())

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            when (newState) {
                RecyclerView.SCROLL_STATE_IDLE -> {
                    // remove is true only if a drag preceded this idle state.
                    if (draggedLists.remove(recyclerView)) {
                        scheduleAutoScroll(recyclerView)
                    }
                }

                RecyclerView.SCROLL_STATE_DRAGGING -> {
                    draggedLists.add(recyclerView)
                    if (subscriptions.containsKey(recyclerView)) {
                        subscriptions[recyclerView]?.dispose()
                        subscriptions.remove(recyclerView)
                    }
                }
            }
        }
    }

    class CardSmoothScroller(context: Context) : LinearSmoothScroller(context) {
        override fun getHorizontalSnapPreference(): Int {
            // Aligns the target child with the left edge of the list.
            return LinearSmoothScroller.SNAP_TO_START
        }
    }
}
