/*
 * Shows a carousel by wrapping a ViewPager2 in a FrameLayout, configured from XML for orientation,
 * scale, alpha and margin transformers, offscreen limit, side previews and autoplay. In infinite
 * mode the caller's adapter is wrapped so the pager sees 1024 times its items, mapped back by
 * modulo, and the pager starts in the middle. Autoplay posts a runnable that advances one page
 * with an animated fake drag and reposts itself. The page callback restarts it when scrolling goes
 * idle and stops it when the user drags.
 */
package com.dravator.basic.core.widget.carousel

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.os.PowerManager
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.dravator.basic.core.R
import com.dravator.carousel.Carousel2MarginPageTransformer
import com.dravator.carousel.Carousel2PageTransformer

open class CarouselView4 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    companion object {
        /**
         * refreshPager adds this to half the wrapper's count: 5 items give 5120 positions, so the
         * pager lands on 2560, which is real position 0 (2560 % 5) with 2560 pages on each side.
         */
        private const val defaultIndex: Int = 0

        /** Back to the first page once the pager has taken its items. */
        @JvmStatic
        fun refreshPager(view: CarouselView4) = view.setCurrentItem(if (view.infinite) defaultIndex + (view.wrapperAdapter?.itemCount ?: 0) / 2 else 0, false)
    }
    val viewPager2: ViewPager2 by lazy { ViewPager2(context) }
    val pageChangeListener: PageChangeListener by lazy { PageChangeListener() }
    /**
     * Starts with no target; each WrapperAdapter points it at itself when built, so changes go to
     * the newest wrapper.
     */
    val adapterDataObserver: AdapterDataObserver by lazy { AdapterDataObserver(null) }
    val autoPlayRunnable: AutoPlayRunnable by lazy { AutoPlayRunnable() }

    internal var infinite: Boolean = true
    var previewLeft = 0
    var previewRight = 0
    var playAuto = true
    var playDuration = 5000L


    /**
     * Removing any pending run first leaves at most one scheduled run however often this is
     * called.
     */
    fun startAutoPlay() {
        stopAutoPlay()
        postDelayed(autoPlayRunnable, playDuration)
    }

    fun stopAutoPlay() {
        removeCallbacks(autoPlayRunnable)
    }

    init {

        // Orientation is applied to the pager before setPreview runs, because setPreview reads it
        // to choose side or top and bottom padding.
        val array = context.obtainStyledAttributes(attrs, R.styleable.CarouselView4)
        val orientation = array.getInt(R.styleable.CarouselView4_mj_carousel4_orientation, 0)
        viewPager2.orientation = orientation
        infinite = array.getBoolean(R.styleable.CarouselView4_mj_carousel4_infinite, true)

        val sScale = array.getFloat(R.styleable.CarouselView4_mj_carousel4_scale, 0.8f)
        val sAlpha = array.getFloat(R.styleable.CarouselView4_mj_carousel4_alpha, 1.0f)
        val sSpace = array.getFloat(R.styleable.CarouselView4_mj_carousel4_space, 0f)
        val transformer = Carousel2PageTransformer(sScale, sAlpha, orientation)
        val marginTransformer = Carousel2MarginPageTransformer(sSpace.toInt())
        val compositeTransformer = CompositePageTransformer()
        compositeTransformer.addTransformer(transformer)
        compositeTransformer.addTransformer(marginTransformer)
        viewPager2.setPageTransformer(compositeTransformer)

        val offscreenPageLimit = array.getInt(R.styleable.CarouselView4_mj_carousel4_offscreen_limit, 2)
        viewPager2.offscreenPageLimit = offscreenPageLimit

        val userInputEnable = array.getBoolean(R.styleable.CarouselView4_mj_carousel4_user_input_enable, true)
        viewPager2.isUserInputEnabled = userInputEnable

        val previewLeft = array.getDimensionPixelSize(R.styleable.CarouselView4_mj_carousel4_preview_left, 0)
        val previewRight = array.getDimensionPixelSize(R.styleable.CarouselView4_mj_carousel4_preview_right, 0)
        setPreview(previewLeft, previewRight)

        // The XML value is read as whole milliseconds.
        playDuration = array.getInt(R.styleable.CarouselView4_mj_carousel4_play_duration, 5000).toLong()
        playAuto = array.getBoolean(R.styleable.CarouselView4_mj_carousel4_play_auto, true)
        array.recycle()

        // Within this class autoplay starts only from this callback reaching idle, or when a
        // caller invokes startAutoPlay.
        viewPager2.registerOnPageChangeCallback(pageChangeListener)
        viewPager2.layoutParams =
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        addView(viewPager2)
    }


    val adapter: RecyclerView.Adapter<*>?
        get() = wrapperAdapter?.adapter

    /**
     * The observer leaves the old inner adapter; the new wrapper's init registers it on the new
     * one. The start-page jump is posted so it runs after the pager has taken the adapter.
     */
    fun setAdapter(adapter: RecyclerView.Adapter<*>) {
        this.adapter?.unregisterAdapterDataObserver(adapterDataObserver)
        wrapperAdapter = WrapperAdapter(adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>)
        viewPager2.setAdapter(wrapperAdapter)
        viewPager2.post { refreshPager(this) }
    }
    var wrapperAdapter: WrapperAdapter<*>? = null

    fun setDuration(duration: Long) {
        playDuration = duration
    }

    /**
     * Changes only the flag and does not notify the pager or recentre it, unlike setIsInfinite.
     */
    fun setInfinite(infinite: Boolean) {
        this.infinite = infinite
    }

    /**
     * Passing the same inner adapter to setAdapter builds a new wrapper with the new count and
     * recentres the pager.
     */
    fun setIsInfinite(isInfinite: Boolean) {
        if (infinite != isInfinite) {
            infinite = isInfinite
            adapter?.let { setAdapter(it) }
        }
    }


    fun setPreview(paddingLeft: Int, paddingRight: Int) {
        previewLeft = paddingLeft
        previewRight = paddingRight
        // Padding ViewPager2's first child, its RecyclerView, with clipToPadding off lets
        // neighbouring pages show in the padded area; in vertical mode left pads the top and right
        // the bottom.
        val rv = viewPager2.getChildAt(0) as RecyclerView
        rv.clipToPadding = false
        rv.isNestedScrollingEnabled = false
        if (viewPager2.orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
            rv.setPadding(paddingLeft, 0, paddingRight, 0)
        } else {
            rv.setPadding(0, paddingLeft, 0, paddingRight)
        }
    }

    val currentItem : Int
        get() = viewPager2.currentItem

    /**
     * With 5 items, pager position 2562 gives 2; with no adapter the result is 0.
     */
    val currentItemReal : Int
        get() = wrapperAdapter?.toRealPosition(viewPager2.currentItem) ?: 0

    fun setCurrentItem(item: Int, smoothScroll: Boolean) {
        if (smoothScroll) {
            val pager = viewPager2
            val accelerateDecelerateInterpolator = AccelerateDecelerateInterpolator()

            val pxToDrag: Int = if (pager.orientation == ViewPager2.ORIENTATION_HORIZONTAL)
                pager.width
            else
                pager.height
            val currentPxToDrag = effectivePxToDrag(pxToDrag)

            // The distance is the page difference times one page less the previews: width 1080
            // with previews of 60 each, one page ahead, animates 0 to 960 px over 500 ms.
            val animator = ValueAnimator.ofInt(0, (item - pager.currentItem) * currentPxToDrag)
            var previousValue = 0
            animator.addUpdateListener { valueAnimator ->
                val currentValue = valueAnimator.animatedValue as Int
                // fakeDragBy gets the running total and the previous total, so each frame drags
                // only the difference.
                previousValue = fakeDragBy(currentValue, pager, previousValue)
            }
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    pager.endFakeDrag()
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}

                override fun onAnimationStart(animation: Animator) {
                    pager.beginFakeDrag()
                }
            })
            animator.interpolator = accelerateDecelerateInterpolator
            animator.duration = 500
            animator.start()
        } else {
            // Ends any animated drag still running so it does not mix with the jump.
            if (viewPager2.isFakeDragging()) {
                viewPager2.endFakeDrag()
            }
            viewPager2.setCurrentItem(item, false)
        }
    }

    private fun effectivePxToDrag(rawPxToDrag: Int): Int {
        return rawPxToDrag - previewLeft - previewRight
    }

    private fun fakeDragBy(offsetPxFloat: Int, pager: ViewPager2, previousOffsetIntRef: Int): Int {
        // Drags by the distance covered since the previous frame and returns the offset reached.
        var intOffsetPixels = 0
        try {
            intOffsetPixels = offsetPxFloat - previousOffsetIntRef
            // Negated so a growing positive offset moves the pager toward higher positions, as a
            // finger dragging against the scroll would; an IllegalStateException is printed and
            // the offset still returned.
            pager.fakeDragBy(-intOffsetPixels.toFloat())
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
        return offsetPxFloat
    }

    /**
     * An empty call keeps the current transformer; otherwise the given ones replace the XML-built
     * composite in argument order.
     */
    fun setPageTransformers(vararg transformers: ViewPager2.PageTransformer) {
        if (transformers.isEmpty()) {
            return
        }
        val transformer = CompositePageTransformer()
        transformers.forEach { transformer.addTransformer(it) }
        viewPager2.setPageTransformer(transformer)
    }

    inner class PageChangeListener : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            when (state) {
                // Idle restarts the timer only when autoplay is on; dragging cancels it so the
                // user's swipe is not overridden.
                ViewPager2.SCROLL_STATE_IDLE ->{
                    if (playAuto) {
                        startAutoPlay()
                    }
                }
                ViewPager2.SCROLL_STATE_DRAGGING ->
                        stopAutoPlay()
            }
        }
    }

    inner class AutoPlayRunnable : Runnable {
        override fun run() {
            // The pager's visible rectangle must cover at least half of this view's area: a
            // 1000×400 view showing 1000×180 gives 0.45 and skips the step.
            val shouldPlay = viewPager2.isShown
                    && (context.getSystemService(Context.POWER_SERVICE) as PowerManager).isInteractive
                    && Rect().let { viewPager2.getLocalVisibleRect(it) && !(it.width() * it.height() * 1f / (height * width) < 0.5F) }
            if (shouldPlay) {
                setCurrentItem(currentItem + 1, true)
            }
            // Reposts in every case, so the loop continues while hidden and ends only through
            // stopAutoPlay.
            startAutoPlay()
        }
    }

    inner class AdapterDataObserver constructor(var adapter: WrapperAdapter<*>?) : RecyclerView.AdapterDataObserver() {
        /**
         * A full refresh may change the item count, so the pager is recentred after the wrapper
         * updates.
         */
        override fun onChanged() {
            adapter?.notifyDataSetChanged()
            this@CarouselView4.viewPager2.post { refreshPager(this@CarouselView4) }
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            adapter?.notifyItemRangeChanged(positionStart, itemCount)
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
            adapter?.notifyItemRangeChanged(positionStart, itemCount, payload)
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            adapter?.notifyItemRangeInserted(positionStart, itemCount)
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            adapter?.notifyItemRangeRemoved(positionStart, itemCount)
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            adapter?.notifyItemMoved(fromPosition, toPosition)
        }
    }

    /**
     * The init registers the shared observer on the inner adapter and retargets that observer to
     * this wrapper.
     */
    inner class WrapperAdapter<VH : RecyclerView.ViewHolder> constructor(val adapter: RecyclerView.Adapter<VH>) :
        RecyclerView.Adapter<VH>() {
        init {
            adapter.registerAdapterDataObserver(adapterDataObserver)
            adapterDataObserver.adapter = this
        }
        /**
         * shl 10 multiplies by 1024, so 5 items appear as 5120 positions.
         */
        override fun getItemCount(): Int = if (infinite) adapter.itemCount shl 10 else adapter.itemCount
        /**
         * Guarded on a positive count so the modulo never divides by zero.
         */
        fun toRealPosition(position: Int): Int =if (infinite && adapter.itemCount > 0) position % adapter.itemCount else position
        override fun getItemViewType(position: Int): Int = adapter.getItemViewType(toRealPosition(position))
        override fun onBindViewHolder(holder: VH, position: Int) = adapter.onBindViewHolder(holder, toRealPosition(position))
        /**
         * The view type arrives already mapped through getItemViewType, so it is passed on
         * unchanged.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH = adapter.onCreateViewHolder(parent, viewType)
        override fun onBindViewHolder(holder: VH, position: Int, payloads: MutableList<Any>) =
            adapter.onBindViewHolder(holder, toRealPosition(position), payloads)
    }
}
