/*
 * Builds a floating advert inside the given container, anchored bottom-end with a 100 dp bottom
 * margin, and reports each advert as shown. A config flag chooses a layout with one or two images
 * or a paging carousel. The view with id cl_mid_news becomes floatView and gets vertical dragging,
 * a five-second auto-collapse and, when enabled, collapsing on RecyclerView scrolls. Collapsing
 * slides it right by half its width and expanding slides it back to zero, with the collapsed flag,
 * currentAnimator and autoCollapseTask shared between these paths. The companion tracks one
 * claiming fragment through a weak reference and sends first-screen adverts to an ancestor host
 * fragment.
 */
package com.dravator.basic.core.widget.floatadvert

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.dravator.basic.common.utils.ImageLoaderUtils
import com.dravator.basic.core.R
import com.dravator.basic.core.base.BaseFragmentKt
import com.dravator.basic.core.utils.ARouterUtils
import com.dravator.basic.core.widget.DragConstraintLayout
import com.dravator.basic.dao.AppConfigBoolean
import com.dravator.basic.dao.AppConfigHas
import com.dravator.basic.dao.model.events.FloatEvent
import com.dravator.basic.dao.model.response.news.PopDataBean
import com.dravator.basic.dao.utils.AdvertManager
import com.dravator.basic.dao.utils.ConfigUtils
import com.dravator.basic.dao.utils.SiteUtil
import com.dravator.carousel.Carousel3Adapter
import com.dravator.carousel.CarouselView3
import com.dravator.carousel.CarouselViewHolder
import com.dravator.carousel.OnItemClickListener
import org.greenrobot.eventbus.EventBus
import java.lang.ref.WeakReference
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * 浮动广告帮助类，处理浮动广告的展示、交互、折叠/展开等功能
 * @param context 上下文
 * @param container 广告容器
 * @param recyclerView 关联的 RecyclerView（用于滚动监听）
 */
class FloatAdvertHelper(
        private val context: Context?,
        private val container: ViewGroup?,
        private val recyclerView: RecyclerView?
) {
    //展示的浮动广告的上层 View
    @JvmField
    var floatView: View? = null
    //是否被固定（固定后滚动不会折叠）
    @JvmField
    var pinned = false
    //是否处于折叠状态
    private var collapsed = false
    //当前折叠/展开动画
    private var currentAnimator: ObjectAnimator? = null
    //自动折叠任务
    private val autoCollapseTask = Runnable {
        // Reads floatView when the task runs, not when it is posted, so it acts on whichever view
        // is current at that moment. It is posted on the view itself, and every
        // removeCallbacks(autoCollapseTask) cancels it there.
        collapseFloatView(floatView)
    }
    //RecyclerView 滚动监听器 - 监听滚动时折叠浮动广告
    private var scrollListener: RecyclerView.OnScrollListener? = null

    /**
     * 展示浮动广告
     * @param popDataBeans 广告数据列表
     */
    fun showFloatAdvert(popDataBeans: List<PopDataBean>) {
        // An empty list returns at once, so nothing is added or reported and any earlier view
        // stays as it was.
        if (popDataBeans.isNullOrEmpty()) {
            return
        }
        val siteUtils = ConfigUtils.defaultDomains
        // If the config key exists, its boolean decides. Otherwise the two site checks decide.
        // True picks the one-or-two image layout and false picks the carousel.
        val isHZConfigOpen = if (AppConfigHas.hasAppConfig("isFloatAdvertDragEnabled")) {
            AppConfigBoolean.getAppConfigBoolean("isFloatAdvertDragEnabled")
        } else {
            SiteUtil.isSiteVariant1 || SiteUtil.isSiteVariant52
        }
        val container = this.container
        val context = this.context
        if (isHZConfigOpen) {
            // Both branches need a non-null context and container. Without them the call is
            // silently ignored.
            if (context != null && container != null && popDataBeans.isNotEmpty()) {
                // Only the first two beans are displayed in this layout, but reportPopShown at the
                // end still reports every bean in the list.
                val firstPop = popDataBeans[0]
                val secondPop = if (popDataBeans.size > 1) popDataBeans[1] else null
                val inflater = LayoutInflater.from(context)
                // Inflated with a null root, so the layout params built below are the ones the
                // view ends up with.
                val floatView =
                        inflater.inflate(R.layout.layout_news_float_advert_hz, null)
                val params = RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT
                )
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
                params.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE)
                params.bottomMargin = SizeUtils.dp2px(100f)
                // addFloatView first removes any direct child of the container whose id is
                // cl_mid_news, so calling showFloatAdvert again replaces the old advert instead of
                // stacking a second one.
                addFloatView(container, floatView, params)
                // The view with id cl_mid_news (findViewById also matches the root itself) is the
                // one that is dragged, translated and collapsed. The drag code moves it only when
                // its layoutParams are RelativeLayout.LayoutParams.
                this.floatView = floatView.findViewById(R.id.cl_mid_news)
                val ivFloatAdvert: ImageView? = floatView.findViewById(R.id.iv_news)
                val ivFloatAdvert2: ImageView? = floatView.findViewById(R.id.iv_news2)
                val ivClose: View? = floatView.findViewById(R.id.iv_news_close)
                if (ivFloatAdvert != null) {
                    ivFloatAdvert.tag = firstPop
                    // The click goes through onFloatAdvertClick, which expands a collapsed advert
                    // instead of opening it.
                    ivFloatAdvert.setOnClickListener {
                        onFloatAdvertClick(firstPop)
                    }
                    ImageLoaderUtils.loadImage(
                            1,
                            ivFloatAdvert.context,
                            ivFloatAdvert,
                            firstPop.floatUrl,
                            3f,
                            null,
                            0,
                            com.dravator.basic.common.R.drawable.vc_default_image_1_1,
                            null
                    )
                }
                // The second image is made visible only when a second bean exists. Otherwise it is
                // GONE, so it takes no space.
                if (secondPop != null) {
                    ivFloatAdvert2?.visibility = View.VISIBLE
                    if (ivFloatAdvert2 != null) {
                        ivFloatAdvert2.tag = secondPop
                        ivFloatAdvert2.setOnClickListener {
                            onFloatAdvertClick(secondPop)
                        }
                        ImageLoaderUtils.loadImage(
                                1,
                                ivFloatAdvert2.context,
                                ivFloatAdvert2,
                                secondPop.floatUrl,
                                3f,
                                null,
                                0,
                                com.dravator.basic.common.R.drawable.vc_default_image_1_1,
                                null
                        )
                    }
                } else {
                    ivFloatAdvert2?.visibility = View.GONE
                }
                // Closing only hides the view through dismissFloatView. It stays in the container
                // until the next showFloatAdvert removes it.
                ivClose?.setOnClickListener {
                    dismissFloatView()
                }
                // Runs after addFloatView, so the view has a parent whose height the drag code can
                // clamp against. It also resets the collapsed state and starts the timer.
                this.floatView?.let {
                    setupFloatView(it)
                }
                reportPopShown(popDataBeans)
            }
        } else if (context != null && container != null && popDataBeans.isNotEmpty()) {
            val inflater = LayoutInflater.from(context)
            val floatView =
                    inflater.inflate(R.layout.layout_common_news_float_advert, null)
            this.floatView = floatView.findViewById(R.id.cl_mid_news)
            val carouselView: CarouselView3? = floatView.findViewById(R.id.cv_pop)
            // Each page loads its bean's floatUrl into iv_img, using the non-null local context
            // captured above.
            val adapter: Carousel3Adapter<PopDataBean> =
                    object : Carousel3Adapter<PopDataBean>(R.layout.item_channel_float, popDataBeans) {
                        override fun bindItem(holder: CarouselViewHolder, item: PopDataBean) {
                            val imageView = holder.itemView.findViewById<ImageView>(R.id.iv_img)
                            ImageLoaderUtils.loadRoundedImageWithPlaceholders(
                                    1,
                                    context,
                                    imageView,
                                    item.floatUrl,
                                    com.dravator.basic.common.R.drawable.vc_default_image_1_1,
                                    com.dravator.basic.common.R.drawable.vc_default_image_1_1
                            )
                        }
                    }
            if (carouselView != null) {
                // With two or more beans the carousel loops and auto-plays. With exactly one bean
                // it neither loops nor auto-plays.
                if (adapter.items.size > 1) {
                    carouselView.setInfinite(true)
                    carouselView.startAutoPlay()
                } else {
                    carouselView.setInfinite(false)
                }
                // A page tap passes that page's bean to onFloatAdvertClick, so a collapsed advert
                // expands rather than opening the bean.
                adapter.itemClickListener = OnItemClickListener<PopDataBean> { data, _ ->
                    onFloatAdvertClick(data)
                }
                carouselView.setPages(adapter)
            }
            val params = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
            params.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE)
            params.bottomMargin = SizeUtils.dp2px(100f)
            addFloatView(container, floatView, params)
            val ivClose: View? = floatView.findViewById(R.id.iv_news_close)
            ivClose?.setOnClickListener {
                dismissFloatView()
            }
            this.floatView?.let {
                setupFloatView(it)
            }
            reportPopShown(popDataBeans)
        }
    }

    /**
     * 移除浮动广告视图
     */
    fun dismissFloatView() {
        // Animator.cancel() also fires onAnimationEnd. For an expand, that listener posts
        // autoCollapseTask again, and the removeCallbacks further down clears it, so this order
        // matters.
        currentAnimator?.cancel()
        currentAnimator?.removeAllListeners()
        currentAnimator = null
        // Uses the same lookup as setupFloatView, falling back to a view with id recyclerView
        // inside the container, so it finds the list the listener was added to.
        val rv = recyclerView
                ?: (container?.findViewById<View?>(R.id.recyclerView) as? RecyclerView)
        scrollListener?.let { listener ->
            rv?.removeOnScrollListener(listener)
            scrollListener = null
        }
        // The view is hidden, not removed, and its translationX is left unchanged. The collapsed
        // flag is reset only when setupFloatView runs again.
        floatView?.run {
            removeCallbacks(autoCollapseTask)
            visibility = View.GONE
        }
    }

    /**
     * 设置浮动广告的拖拽、滑动监听
     * @param view 浮动广告的上层 View
     */
    private fun setupFloatView(view: View) {
        // The platform touch slop, in pixels, is the movement a gesture must exceed before it
        // counts as a drag rather than a tap.
        val touchSlop = ViewConfiguration.get(view.context).scaledTouchSlop
        if (view is DragConstraintLayout) {
            view.setOnDragInterceptListener(object : DragConstraintLayout.OnDragInterceptListener {
                override fun shouldConsumeDown(): Boolean {
                    // Uses the same collapsed test as the rest of the class: the flag, or a
                    // translationX above 5 px.
                    return isCollapsed()
                }

                override fun onDragStart() {
                    view.removeCallbacks(autoCollapseTask)
                    currentAnimator?.cancel()
                }

                // A positive totalDy raises the view. For example, with parent 2000, child 300 and
                // margin 1650, a totalDy of 100 gives 1750, which is clamped to 1700. If the child
                // is taller than the parent, the upper bound is negative and max pins the margin
                // to 0.
                override fun onDragMove(totalDy: Float) {
                    val parent = view.parent as? View ?: return
                    val parentHeight = parent.height
                    val childHeight = view.height
                    val layoutParams = view.layoutParams as? RelativeLayout.LayoutParams ?: return
                    var newBottomMargin = layoutParams.bottomMargin + totalDy.toInt()
                    newBottomMargin =
                            max(0, min(newBottomMargin, parentHeight - childHeight))
                    layoutParams.bottomMargin = newBottomMargin
                    view.layoutParams = layoutParams
                }

                // After a real drag, a collapsed view expands and an expanded one restarts its
                // five-second timer. After a click, only an expanded view restarts the timer.
                override fun onDragEnd(isClick: Boolean) {
                    if (!isClick) {
                        if (isCollapsed()) {
                            expandFloatView(view)
                        } else {
                            scheduleAutoCollapse(view)
                        }
                    } else {
                        if (!isCollapsed()) {
                            scheduleAutoCollapse(view)
                        }
                    }
                }
            })
        } else {
            // This fallback is attached only when the view already has RelativeLayout params.
            // Otherwise the view gets no drag handling.
            val layoutParams = view.layoutParams as? RelativeLayout.LayoutParams
            if (layoutParams != null) {
                view.setOnTouchListener(object : View.OnTouchListener {
                    private var downX = 0f
                    private var downY = 0f

                    /**
                     * 开始拖拽
                     */
                    private var isDragStarted = false

                    /**
                     * 上一个移动事件的 Y 坐标
                     */
                    private var lastY = 0f

                    @SuppressLint("ClickableViewAccessibility")
                    override fun onTouch(v: View, event: MotionEvent): Boolean {
                        // The state is captured before the switch, so each event is judged by the
                        // state it started in, even if this same event starts an expand.
                        val isAlreadyCollapsed = isCollapsed()
                        when (event.actionMasked) {
                            MotionEvent.ACTION_DOWN -> {
                                downX = event.rawX
                                downY = event.rawY
                                lastY = event.rawY
                                isDragStarted = false
                                // A new touch stops the pending collapse and any running slide, so
                                // the view does not move under the finger.
                                view.removeCallbacks(autoCollapseTask)
                                currentAnimator?.cancel()
                            }

                            MotionEvent.ACTION_MOVE -> {
                                val currentX = event.rawX
                                val currentY = event.rawY
                                val deltaX: Float = abs(currentX - downX)
                                val deltaY: Float = abs(currentY - downY)
                                // A drag starts only for mostly vertical motion beyond the slop.
                                // For example, with slop 16, dx 5 and dy 20 start a drag, while dx
                                // 25 and dy 20 do not. lastY is reset so the slop distance is not
                                // applied as a jump. The parent is asked not to intercept so the
                                // list does not steal the gesture.
                                if (!isDragStarted && deltaY > deltaX && deltaY > touchSlop) {
                                    isDragStarted = true
                                    lastY = currentY
                                    v.parent?.requestDisallowInterceptTouchEvent(true)
                                }
                                if (isDragStarted) {
                                    // Finger movement up lowers rawY and gives a positive delta.
                                    // For example, lastY 800 and currentY 780 give +20, which
                                    // raises the bottom margin by 20 px.
                                    val deltaMoveY = lastY - currentY
                                    lastY = currentY
                                    val currentBottomMargin =
                                            layoutParams.bottomMargin + deltaMoveY.toInt()
                                    val parent = view.parent as? View ?: return true
                                    val parentHeight = parent.height
                                    val childHeight = view.height
                                    layoutParams.bottomMargin = max(
                                            0,
                                            min(currentBottomMargin, parentHeight - childHeight)
                                    )
                                    view.layoutParams = layoutParams
                                    return true
                                }
                            }

                            // The distance is measured from the down point. A tap that never
                            // became a drag and stayed within the slop expands a collapsed view
                            // and consumes the event. Unlike the DragConstraintLayout path, a
                            // finished drag on a collapsed view leaves it collapsed.
                            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                                val upX = event.rawX
                                val upY = event.rawY
                                val dxTotal = upX - downX
                                val dyTotal = upY - downY
                                val distance = sqrt(
                                        dxTotal.toDouble().pow(2.0) + dyTotal.toDouble().pow(2.0)
                                ).toFloat()
                                if (!isDragStarted && distance < touchSlop) {
                                    if (isAlreadyCollapsed) {
                                        expandFloatView(view)
                                        return true
                                    }
                                }
                                isDragStarted = false
                                if (!isAlreadyCollapsed) {
                                    scheduleAutoCollapse(view)
                                }
                            }
                        }
                        // Returns true while dragging, and for any non-down event while collapsed,
                        // so taps on a collapsed view do not reach its click listeners.
                        // ACTION_DOWN always returns false here.
                        return isDragStarted || (isAlreadyCollapsed && event.actionMasked != MotionEvent.ACTION_DOWN)
                    }
                })
            }
        }
        // Scroll-collapse needs all of these: not pinned, the animator setting on, and the config
        // key both present and true. If the key is absent, no listener is added.
        if (!pinned
                && ConfigUtils.isFloatAdvertScrollAnimatorEnabled
                && AppConfigHas.hasAppConfig("isFloatAdvertScrollCollapseEnabled")
                && AppConfigBoolean.getAppConfigBoolean("isFloatAdvertScrollCollapseEnabled")
        ) {

            val rv = recyclerView
                    ?: (container?.findViewById<View?>(R.id.recyclerView) as? RecyclerView)
            if (rv != null) {
                // Removes the previous listener first, so repeated setup calls never stack several
                // listeners on one list.
                scrollListener?.let { old ->
                    rv.removeOnScrollListener(old)
                    scrollListener = null
                }
                val listener =
                        object : RecyclerView.OnScrollListener() {
                            private var isDragging = false
                            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                                super.onScrollStateChanged(recyclerView, newState)
                                // Only a finger drag sets isDragging. Settling and idle states
                                // clear it, so fling or programmatic scrolling alone does not
                                // collapse the advert.
                                isDragging = (newState == RecyclerView.SCROLL_STATE_DRAGGING)
                                if (isDragging && !isCollapsed() && view.visibility == View.VISIBLE) {
                                    collapseFloatView(view)
                                }
                            }

                            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                                super.onScrolled(recyclerView, dx, dy)
                                // Movement of more than 1 px on either axis during a finger drag
                                // collapses a visible, expanded advert.
                                if (isDragging && (abs(dy) > 1 || abs(dx) > 1)) {
                                    if (!isCollapsed() && view.visibility == View.VISIBLE) {
                                        collapseFloatView(view)
                                    }
                                }
                            }
                        }
                scrollListener = listener
                rv.addOnScrollListener(listener)
            }
        }
        // A new view starts expanded with its timer running, whichever path was set up above.
        collapsed = false
        scheduleAutoCollapse(view)
    }

    /**
     * 安排自动折叠任务
     * @param view 浮动广告的上层 View
     */
    private fun scheduleAutoCollapse(view: View) {
        //取消未执行的任务
        view.removeCallbacks(autoCollapseTask)
        // The timer runs only with the animator setting on and either pinned or scroll-collapse
        // off (key absent or false). For example, setting on, not pinned and key true gives no
        // timer, because scrolling collapses instead. Setting on and pinned gives collapse after
        // 5000 ms.
        if (ConfigUtils.isFloatAdvertScrollAnimatorEnabled
                && (pinned || !(AppConfigHas.hasAppConfig("isFloatAdvertScrollCollapseEnabled") && AppConfigBoolean.getAppConfigBoolean(
                        "isFloatAdvertScrollCollapseEnabled"
                ))
                )
        ) {
            //重新安排任务
            view.postDelayed(autoCollapseTask, 5000)
        }
    }

    /**
     * 展开浮现广告
     * @param viewToExpand 浮动广告的上层 View
     */
    private fun expandFloatView(viewToExpand: View?) {
        viewToExpand ?: return
        // A running animator while collapsed is false can only be an expand, because a collapse
        // sets the flag when it starts. A second expand is therefore ignored.
        if (currentAnimator?.isRunning == true && !collapsed) {
            return
        }
        // Cancelling a running collapse fires its onAnimationEnd, which sets collapsed to true.
        // The assignment below has to come after this call to undo that.
        currentAnimator?.cancel()

        viewToExpand.removeCallbacks(autoCollapseTask)
        collapsed = false
        val startTranslationX = 0f
        // Starts from the current translationX, so an expand that interrupts a collapse continues
        // from wherever the slide had reached. It runs for 300 ms with deceleration.
        val animator = ObjectAnimator.ofFloat(
                viewToExpand,
                "translationX",
                viewToExpand.translationX,
                startTranslationX
        ).apply {
            duration = 300
            interpolator = DecelerateInterpolator()
            addListener(object : AnimatorListenerAdapter() {
                // onAnimationEnd also runs on cancel, so even a cancelled expand snaps to 0 and
                // posts the timer again.
                override fun onAnimationEnd(animation: Animator) {
                    viewToExpand.translationX = 0f
                    collapsed = false
                    scheduleAutoCollapse(viewToExpand)
                }
            })
        }
        animator.start()
        currentAnimator = animator
    }

    /**
     * 折叠浮现广告
     * @param viewToCollapse 浮动广告的上层 View
     */
    fun collapseFloatView(viewToCollapse: View?) {
        // With the animator setting off, nothing ever collapses, so the advert stays expanded.
        if (viewToCollapse == null
                || ConfigUtils.isFloatAdvertScrollAnimatorEnabled.not()
        ) {
            return
        }
        // Already collapsed with no animation running means there is nothing to do. If any
        // animation is running, the collapse restarts.
        if (isCollapsed() && currentAnimator?.isRunning != true) {
            return
        }
        // Cancelling an expand snaps translationX to 0 and posts the timer through its end
        // listener. The next line clears that task, and the slide below starts from 0.
        currentAnimator?.cancel()
        viewToCollapse.removeCallbacks(autoCollapseTask)
        // The width comes from the layout bounds and is 0 before layout, which triggers the 45 dp
        // fallback. For example, a width of 180 px gives a 90 px slide to the right.
        val width = (viewToCollapse.right - viewToCollapse.left).toFloat()
        val halfWidth = width / 2f
        //宽度未测量时使用默认折叠距离
        val targetTranslationX = if (halfWidth <= 0f) SizeUtils.dp2px(45f).toFloat() else halfWidth
        val animator: ObjectAnimator = ObjectAnimator.ofFloat(
                viewToCollapse,
                "translationX",
                viewToCollapse.translationX,
                targetTranslationX
        ).apply {
            duration = 350
            interpolator = AccelerateDecelerateInterpolator()
            addListener(object : AnimatorListenerAdapter() {
                // The flag is set at start, so isCollapsed is already true during the slide and a
                // tap in that time expands the view.
                override fun onAnimationStart(animation: Animator) {
                    collapsed = true
                }

                override fun onAnimationEnd(animation: Animator) {
                    collapsed = true
                }
            })
        }
        animator.start()
        currentAnimator = animator
    }

    /**
     * 添加浮动广告视图到容器
     * @param container 广告容器
     * @param floatView 浮动广告的上层 View
     * @param params 浮动广告的布局参数
     */
    private fun addFloatView(
            container: ViewGroup,
            floatView: View,
            params: RelativeLayout.LayoutParams
    ) {
        // Walks backwards, so removing index i never shifts the children that have not been
        // visited yet.
        for (i in container.childCount - 1 downTo 0) {
            val child = container.getChildAt(i)
            if (child.id == R.id.cl_mid_news) { //遍历移除 -- 包含 R.id.cl_mid_news 的视图
                child.removeCallbacks(autoCollapseTask)
                container.removeViewAt(i)
            }
        }
        container.addView(floatView, params)
    }

    /**
     * 判断浮动广告是否处于折叠状态
     */
    private fun isCollapsed(): Boolean {
        val view = floatView ?: return false
        // A translationX above 5 px counts as collapsed even when the flag is false. For example,
        // a view at 6 px counts, while one at 5 px does not.
        return collapsed || view.translationX > 5
    }

    /**
     * 浮动广告点击事件
     * @param popDataBean 广告数据
     */
    fun onFloatAdvertClick(popDataBean: PopDataBean?) {
        // Without a view the click is ignored. A click on a collapsed view only expands it.
        val view = floatView ?: return
        //判断是否处于折叠状态
        if (isCollapsed()) { //处于折叠状态
            expandFloatView(view)
            //不再响应点击事件
            return
        }
        val context = context
        // The click is recorded and the bean is opened only when both context and bean are
        // non-null. The timer restarts either way.
        if (context != null && popDataBean != null) {
            AdvertManager.onPopAdvertClick(popDataBean)
            ARouterUtils.openPopData(context, popDataBean)
        }
        scheduleAutoCollapse(view)
    }

    companion object {
        /**
         * fragment静态引用（弱引用）
         */
        private var fragmentRef: WeakReference<BaseFragmentKt>? = null

        /**
         * 是否被某个fragment占用
         */
        fun isAttachedTo(fragment: BaseFragmentKt): Boolean {
            // Compares by identity. Once the referent is collected, get() is null and no fragment
            // matches.
            return fragmentRef?.get() === fragment
        }

        /**
         * 释放fragment
         */
        @JvmStatic
        fun releaseFragment(fragment: BaseFragmentKt) {
            // Only the fragment that currently holds the claim can clear it.
            if (isAttachedTo(fragment)) fragmentRef = null
        }

        /**
         * 声明fragment
         */
        @JvmStatic
        fun claimFragment(fragment: BaseFragmentKt): Boolean {
            // A claim succeeds when nothing is held, the held fragment has been collected, or the
            // same fragment claims again. For example, if A holds the claim, B's claim returns
            // false. After A is collected, B's claim succeeds.
            val current = fragmentRef?.get()
            if (current != null && current !== fragment) return false
            fragmentRef = WeakReference(fragment)
            return true
        }

        /**
         * 获取浮板事件广告数据
         * @return PopDataBean 列表
         */
        @JvmStatic
        fun getFloatEventBeans(): List<PopDataBean> {
            // Reading a sticky event does not remove it, so every call sees the same latest
            // FloatEvent. Null beans are dropped.
            val floatEvent = EventBus.getDefault().getStickyEvent(FloatEvent::class.java) ?: return emptyList()
            val result = floatEvent.popDataBeans ?: return emptyList()
            return result.filterNotNull()
        }

        /**
         * 展示首屏 Host Fragment 的浮动广告（由实现接口的宿主 Fragment 展示）
         * @param fragment 当前 Fragment
         * @param channelId 频道 ID
         * @return true 表示已交由宿主展示；false 表示无宿主或开关未开
         */
        fun showFirstScreenFloat(fragment: BaseFragmentKt, channelId: String?): Boolean {
            // A first-screen level of 0 turns the feature off completely.
            if (ConfigUtils.getFirstScreenFloatLevel() == 0) return false
            var parent = fragment.parentFragment
            // Walks up the parent chain. The first ancestor that implements FirstScreenFloatHost
            // and answers true gets the adverts. Implementers that answer false are skipped.
            while (parent != null) {
                if (parent is FirstScreenFloatHost) {
                    val host = parent as FirstScreenFloatHost
                    if (host.isFirstScreenFloatHost()) {
                        // The fallback defaults to true when the key is absent. When the fallback
                        // is off or channelId is empty, the host receives an empty list and the
                        // method still returns true.
                        val allowFallback = if (AppConfigHas.hasAppConfig("isFirstScreenFloatHostFallbackEnabled")) {
                            AppConfigBoolean.getAppConfigBoolean("isFirstScreenFloatHostFallbackEnabled")
                        } else true
                        // A null result from AdvertManager becomes an empty list, so the host
                        // never receives null.
                        val floatBeans = if (!allowFallback || channelId.isNullOrEmpty()) emptyList() else AdvertManager.getInstance().getFloatAdverts(channelId) ?: emptyList()
                        host.showFirstScreenHostFloat(floatBeans)
                        return true
                    }
                }
                parent = parent.parentFragment
            }
            return false
        }

        /**
         * Same result as showFirstScreenFloat with the same arguments.
         */
        fun isChannelFloatAdvertHandled(fragment: BaseFragmentKt, channelId: String?) = showFirstScreenFloat(fragment, channelId)

        /**
         * Same result as claimFragment, so the first caller to ask takes the claim.
         */
        fun canShowFloatEvent(fragment: BaseFragmentKt) = claimFragment(fragment)

        /**
         * 上报浮动广告展示
         * @param popDataBeans 广告数据列表
         */
        private fun reportPopShown(popDataBeans: List<PopDataBean>) {
            // Every bean is reported once per call. Calling showFloatAdvert again reports them all
            // again.
            if (popDataBeans.isEmpty()) return
            for (pop in popDataBeans) {
                AdvertManager.onPopAdvertShow(pop)
            }
        }
    }
}
