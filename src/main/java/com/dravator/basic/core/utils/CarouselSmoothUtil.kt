/*
 * Turns a RecyclerView into a looping news carousel: setNewsItems repeats the list INITIAL_NUM
 * times, loads it into one of three adapter types and calls startAutoScroll. startAutoScroll waits
 * one second, then slowly smooth-scrolls toward the last item. When scrolling settles at the right
 * edge, CardScrollListener jumps back to position 0 and starts the cycle again.
 * InfiniteTouchListener stops the cycle on touch-down, restarts it on release, and sends taps to
 * the adapter's click handlers. The timers, the touching flag and both listener instances are
 * shared by every RecyclerView that uses this object.
 */
package com.dravator.basic.core.utils

import android.annotation.SuppressLint
import android.content.Context
import android.util.DisplayMetrics
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import com.dravator.basic.core.adapter.BaseRecyclerAdapter
import com.dravator.basic.core.adapter.NewsRecommendAdapter
import com.dravator.basic.core.adapter.NewsRecommendRecyclerAdapter
import com.dravator.basic.core.adapter.TopicNewStyleRecyclerAdapter
import com.dravator.basic.core.widget.FollowButton
import com.dravator.basic.dao.model.response.news.NewsItemBean

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import kotlin.math.abs

/**
 * 处理轮播和新闻数据的静态工具类
 */
object CarouselSmoothUtil {

    /**
     * Number of times the list is repeated. For example, 5 beans become 100 items, so the slow
     * scroll toward the end runs a long time before it wraps.
     */
    private const val INITIAL_NUM = 20

    //标识是否手指触摸状态，如果是，则不自动滚动
    private var touching = false

    //轮播停顿定时器
    private val disposables by lazy { hashMapOf<RecyclerView, Disposable?>() }

    /***
     * 轮播图滑动监听
     */
    private val cardScrollListener: CardScrollListener by lazy { CardScrollListener() }

    /***
     * 轮播图touch监听
     */
    private val infiniteTouchListener: InfiniteTouchListener by lazy { InfiniteTouchListener() }


    /**
     * Adapter types other than the three below keep their data, but startAutoScroll still runs on
     * them.
     */
    fun setNewsItems(recyclerView: RecyclerView, newsItemBeans: List<NewsItemBean>) {
        val adapter = recyclerView.adapter
        when (adapter) {
            is NewsRecommendAdapter -> {
                // flatten concatenates the copies in order. For [a, b] this gives [a, b, a, b, …],
                // 40 items in all.
                val itemDatas = ArrayList<List<NewsItemBean>>(INITIAL_NUM).apply {
                    for (i in 0 until INITIAL_NUM) {
                        add(newsItemBeans)
                    }
                }.flatten()
                adapter.setItems(itemDatas, true)
            }
            is NewsRecommendRecyclerAdapter -> {
                val itemDatas = ArrayList<List<NewsItemBean>>(INITIAL_NUM).apply {
                    for (i in 0 until INITIAL_NUM) {
                        add(newsItemBeans)
                    }
                }.flatten()
                adapter.newsItems = itemDatas
                adapter.notifyDataSetChanged()
            }
            is TopicNewStyleRecyclerAdapter -> {
                val itemDatas = ArrayList<List<NewsItemBean>>(INITIAL_NUM).apply {
                    for (i in 0 until INITIAL_NUM) {
                        add(newsItemBeans)
                    }
                }.flatten()
                adapter.items = itemDatas
                adapter.notifyDataSetChanged()
            }
        }

        // Runs after the adapter has its data, so the itemCount check in startAutoScroll sees the
        // repeated list.
        startAutoScroll(recyclerView)

    }

    /**
     *
     * 开始自动滑动轮播新闻
     */
    @SuppressLint("CheckResult")
    fun startAutoScroll(recyclerView: RecyclerView) {
        // A new timer is only scheduled when this view has no entry, a null entry, or a disposed one,
        // so repeated calls while a timer is live do nothing.
        val shouldContinue = disposables[recyclerView]?.isDisposed ?: true
        if (!shouldContinue) {
            return
        }
        val adapter = recyclerView.adapter
        val count = adapter?.itemCount ?: 0
        // Two or fewer items get no timer. The null entry still keeps the key, so stopAutoScroll
        // finds this view and a later start call can schedule again.
        if (count <= 2) {
            disposables[recyclerView] = null
        } else {
            // The timer fires once. The smooth scroll then moves the carousel, and
            // CardScrollListener restarts the cycle when the end is reached.
            disposables[recyclerView] = Observable.timer(1000, TimeUnit.MILLISECONDS)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        // 匀速滑向最后一项
                        val scroller = CardSmoothScroller(recyclerView.context)
                        // itemCount is read again when the timer fires, so items added during the
                        // one-second wait are included in the target.
                        scroller.targetPosition = (adapter?.itemCount ?: 0) - 1
                        recyclerView.layoutManager?.startSmoothScroll(scroller)
                    }
        }

        // Both listeners are shared single instances, so removing before adding leaves each
        // registered once no matter how often this runs.
        recyclerView.apply {
            removeOnScrollListener(cardScrollListener)
            removeOnItemTouchListener(infiniteTouchListener)
            addOnScrollListener(cardScrollListener)
            addOnItemTouchListener(infiniteTouchListener)
        }
    }
    /**
     * 暂停滑动轮播新闻
     */
    fun stopAutoScroll(recyclerView: RecyclerView) {
        // stopScroll halts a smooth scroll already running, and dispose cancels a timer still
        // pending. Removing the entry lets the next startAutoScroll schedule again.
        if (disposables.containsKey(recyclerView)) {
            recyclerView.stopScroll()
            disposables.remove(recyclerView)?.dispose()
        }
    }

    /**
     * Pauses auto-scroll while a finger is down and turns a single tap into an item click. It
     * intercepts the event only for a tap.
     */
    class InfiniteTouchListener : RecyclerView.SimpleOnItemTouchListener() {
        private var gestureDetector: GestureDetector? = null
        private var gestureDetectorScroll: GestureDetector? = null
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            val layoutManager = rv.layoutManager
            layoutManager?.isSmoothScrolling
            // The flag makes sure a release restarts the cycle only after a touch-down seen here.
            if (e.action == MotionEvent.ACTION_DOWN) {
                touching = true
                stopAutoScroll(rv)
            } else if (e.action == MotionEvent.ACTION_UP || e.action == MotionEvent.ACTION_CANCEL) {
                if (touching) {
                    touching = false
                    startAutoScroll(rv)
                }
            }
            val childView = rv.findChildViewUnder(e.x, e.y)
            // Both detectors are built once, with the first view's context, and are then shared by
            // every RecyclerView using this listener.
            if (gestureDetector == null) {
                gestureDetector = GestureDetector(rv.context, object : GestureDetector.SimpleOnGestureListener() {
                    // Returning true makes onTouchEvent report true on the up event of a tap, and
                    // that is what selects the click branch below.
                    override fun onSingleTapUp(e: MotionEvent): Boolean {
                        return true
                    }
                })
            }
            if (gestureDetectorScroll == null) {
                gestureDetectorScroll = GestureDetector(rv.context, object : GestureDetector.SimpleOnGestureListener() {
                    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
                        //Y轴的滚动距离大于X轴时返回true，允许父布局拦截滚动
                        return if (abs(distanceY) > abs(distanceX)) {
                            true
                        } else super.onScroll(e1, e2, distanceX, distanceY)
                    }
                })
            }
            if (childView != null) {
                val onTouchEvent = gestureDetector!!.onTouchEvent(e)
                val onTouchEventScroll = gestureDetectorScroll!!.onTouchEvent(e)
                if (onTouchEvent) {
                    val position = rv.getChildAdapterPosition(childView)
                    // A tap on a view with no adapter position is still consumed, so nothing else
                    // handles it.
                    if (position == RecyclerView.NO_POSITION) {
                        return true
                    }
                    when (val adapter = rv.adapter) {
                        is NewsRecommendRecyclerAdapter -> {
                            // 通过点击的十字坐标，找到ChildView下更具体的点击View
                            val clickView = rv.getChildViewHolder(childView).itemView as ViewGroup
                            var findView: View? = null
                            for (index in 0 until clickView.childCount) {
                                val it = clickView.getChildAt(index)
                                // Child bounds are relative to the item view, so the item's left
                                // and top are added to compare them with the event's RecyclerView
                                // coordinates. If bounds overlap, the last matching child wins.
                                if (e.x >= childView.left + it.left && e.x <= childView.left + it.right
                                        && e.y >= childView.top + it.top && e.y <= childView.top + it.bottom) {
                                    findView = it
                                }
                            }
                            val bean = (adapter.newsItems[position] as NewsItemBean).subscribeBean
                            if (findView is FollowButton) {
                                // If recommendHolder is null, control falls through to the return
                                // true below, so the tap is consumed without an action.
                                adapter.recommendHolder?.let {
                                    it.onFollowClick(bean, findView)
                                    return true
                                }
                            } else {
                                adapter.recommendHolder?.let {
                                    it.onContentClick(rv.context, bean)
                                    return true
                                }
                            }

                        }
                        is BaseRecyclerAdapter<*, *> -> {
                            // Other adapter types that are neither of these two also consume the
                            // tap, without a callback.
                            adapter.onItemClickListener?.itemClick(position, adapter.getItemSafely(position), childView)
                        }
                    }
                    return true
                }
                // A vertical-dominant scroll gives false, which lets the parent intercept, for
                // example a vertical list. A horizontal one keeps the gesture in the carousel.
                rv.parent.requestDisallowInterceptTouchEvent(!onTouchEventScroll)
            }
            // Not intercepting lets the RecyclerView handle drags itself.
            return false
        }
    }

    class CardSmoothScroller(context: Context) : LinearSmoothScroller(context) {

        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            // LinearSmoothScroller treats this as milliseconds per pixel. At 480 dpi that is about
            // 8.33 ms/px, so 1200 px takes about 10 s.
            return 4000f / displayMetrics.densityDpi
        }
    }

    class CardScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // A fling or a drag that settles at the right edge also triggers the wrap back to
                // the start.
                if (!recyclerView.canScrollHorizontally(1)) {
                    //轮播滑到末尾则回到首位数据
                    recyclerView.scrollToPosition(0)
                    //重启轮播
                    startAutoScroll(recyclerView)
                }
            }
        }
    }


}
