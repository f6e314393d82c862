/*
 * Shows a vertical, endlessly wrapping image carousel built from five stacked cards. A container
 * five items tall is shifted up by two items plus the drag offset, so the middle card fills the
 * view; after each scroll the index moves and the cards are rebound rather than moved further.
 * setImageUrls fills sourceItems, and rebuildDisplayItems copies them into displayItems once the
 * view has a size (seven copies of a lone item when singleItemLoop is on). Before that,
 * needsDataRefresh defers the work to onSizeChanged or onAttachedToWindow. Drags, flings, releases
 * and the three-second timer all end in animateScrollBy, whose end callback settleScroll updates
 * currentIndex, zeroes scrollOffset and restarts the timer.
 */
package com.dravator.basic.core.widget.carousel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.google.android.material.card.MaterialCardView;
import com.dravator.basic.common.utils.ImageLoaderUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.ArrayList;
import java.util.List;

public class ImageCarouselView extends FrameLayout {
    /**
     * Delay between timer ticks, and also the wait before the first tick after scheduleAutoScroll,
     * in milliseconds.
     */
    private static final long AUTO_SCROLL_INTERVAL = 3000L;
    /**
     * Five-slot window: slot 2 shows currentIndex, slots 0 and 1 the two items before it, and
     * slots 3 and 4 the two after, so a partial drag in either direction reveals a bound
     * neighbour.
     */
    public final ImageView[] imageViews = new ImageView[5];
    public final ArrayList<NewsItemBean> sourceItems = new ArrayList<>();    // 原始数据源（去重后）
    public final ArrayList<NewsItemBean> displayItems = new ArrayList<>();   // 展示数据源（可能重复）
    public int itemSpacing;
    /**
     * Index into displayItems, not sourceItems; every place that changes it wraps it with a modulo
     * of the display size.
     */
    public int currentIndex = 0;
    public LinearLayout container;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean isAutoScrolling = false;
    /**
     * Pixel distance the content has been dragged from its resting place; negative means moved up
     * toward the next item. onScroll keeps it within half an item by wrapping, and settleScroll
     * resets it to 0.
     */
    public float scrollOffset = 0;
    /**
     * True for the whole life of a scroll animation; while set, animateScrollBy, onScroll, onFling
     * and the timer do nothing, and touches are not intercepted.
     */
    public boolean isAnimating = false;
    private ValueAnimator scrollAnimator;
    /**
     * Compared with the drag distance on release, not with a velocity: a drag farther than 50dp
     * completes a step, a shorter one springs back.
     */
    public int flingThreshold;
    public GestureDetector gestureDetector;
    public OnItemClickListener itemClickListener;
    public int cornerRadius;
    //新增单张图片循环展示开关
    public boolean singleItemLoop = false;
    //标记是否需要数据刷新
    public boolean needsDataRefresh = false;
    /**
     * Padding on all four sides; the view height minus twice this is the item height used
     * throughout. At 0dp, the item height is the full view height.
     */
    public int verticalPadding;
    //标记列表ID
    public String channelId;

    /**
     * Timer tick that reposts itself every interval, even when it skips scrolling, so it ends only
     * through stopAutoScroll or removeCallbacks. With a 300px view and 30px spacing it animates by
     * -330, one item up.
     */
    public final Runnable autoScrollRunnable = new Runnable() {
        @Override
        public void run() {
            int viewHeight = getHeight() - verticalPadding * 2;

            if (viewHeight <= 0) {
                // 视图还没有正确的测量尺寸，稍后再试
                handler.postDelayed(this, AUTO_SCROLL_INTERVAL);
                return;
            }

            // 检查条件 2: 是否需要滚动
            boolean needsScrolling = displayItems.size() > 1 || (displayItems.size() == 1 && singleItemLoop);

            // 检查条件 3: 当前是否处于自动滚动模式且不在动画中
            boolean shouldScroll = isAutoScrolling && needsScrolling && !isAnimating;

            // 仅在满足所有条件时执行滚动
            if (shouldScroll) {
                // 每次滚动一个 item 的高度
                int distanceToScroll = viewHeight + itemSpacing;
                // 负偏移量使索引前进一项
                animateScrollBy(-distanceToScroll);
            }
            // Reposts even though animateScrollBy has just stopped auto-scroll; when settleScroll
            // reschedules, scheduleAutoScroll removes this pending copy before posting its own.
            handler.postDelayed(this, AUTO_SCROLL_INTERVAL);
        }
    };
    public ImageCarouselView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public ImageCarouselView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ImageCarouselView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Builds the fixed view tree once per construction; card heights stay MATCH_PARENT until
     * onSizeChanged sets them to the item height.
     */
    public final void initViews() {
        // 设置轮播图裁剪规则
        setClipChildren(false);
        setClipToPadding(false);
        // 计算间隔大小
        itemSpacing = SizeUtils.dp2px(10);
        verticalPadding = SizeUtils.dp2px(0);
        setPadding(verticalPadding, verticalPadding, verticalPadding, verticalPadding);
        // 设置圆角半径
        cornerRadius = SizeUtils.dp2px(8);
        // 创建容器布局
        container = new LinearLayout(getContext());
        container.setOrientation(LinearLayout.VERTICAL);
        LayoutParams containerParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        containerParams.gravity = Gravity.TOP;
        addView(container, containerParams);
        // 创建MaterialCardView来包裹每个ImageView
        for (int i = 0; i < 5; i++) {
            MaterialCardView cardView = new MaterialCardView(getContext());
            cardView.setRadius(cornerRadius);
            cardView.setCardElevation(0);
            cardView.setUseCompatPadding(false);
            cardView.setClipChildren(true);

            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setBackgroundColor(Color.TRANSPARENT);

            FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            cardView.addView(imageView, imageParams);
            // 初始隐藏
            cardView.setVisibility(INVISIBLE);
            LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);  // 高度在onSizeChanged中设置
            // Only cards after the first get a top gap, giving four gaps among five cards, which
            // onSizeChanged counts in the container height.
            if (i > 0) {
                cardParams.topMargin = itemSpacing;
            }
            // imageViews keeps the image, while its parent card is what hideItems and
            // updateItemViews show or hide, reached later through getParent().
            imageViews[i] = imageView;
            container.addView(cardView, cardParams);
        }
        // 初始化手势检测
        gestureDetector = new GestureDetector(getContext(), new CarouselGestureListener());
        // 设置滑动速度阈值
        flingThreshold = SizeUtils.dp2px(50);
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelId() {
        return channelId;
    }

    /**
     * 滚动监听
     */
    public class CarouselGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public final boolean onDown(MotionEvent e) {
            // The cancel runs first because its end callback calls settleScroll, which restarts
            // auto-scroll; the stopAutoScroll below turns that off again for the length of the
            // touch.
            if (scrollAnimator != null) {
                scrollAnimator.cancel();
            }
            stopAutoScroll();
            container.clearAnimation();
            isAnimating = false;
            // 确保父View不会拦截
            getParent().requestDisallowInterceptTouchEvent(true);
            return true;
        }

        @Override
        public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            int viewHeight = getHeight() - verticalPadding * 2;
            // 仅在展示数据至少两项时消费 fling
            if (displayItems.size() < 2 || isAnimating || viewHeight <= 0) {
                return false;
            }

            int distanceToScroll = viewHeight + itemSpacing;
            if (Math.abs(velocityY) > SizeUtils.dp2px(1800)) {
                if (velocityY < 0) {
                    animateScrollBy(-distanceToScroll - scrollOffset);
                } else {
                    animateScrollBy(distanceToScroll - scrollOffset);
                }
                // This runs inside the detector on ACTION_UP, before onTouchEvent's release
                // handling; since isAnimating is now true, that later animateScrollBy call returns
                // at once.
                return true;
            }
            return false;
        }

        @Override
        public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            int viewHeight = getHeight() - verticalPadding * 2;
            // 仅在展示数据至少两项时消费 scroll
            if (displayItems.size() < 2 || isAnimating || viewHeight <= 0) {
                return false;
            }
            scrollOffset -= distanceY;
            int currentViewHeight = getHeight() - verticalPadding * 2;
            int itemHeight = currentViewHeight + itemSpacing;
            if (itemHeight != 0) {
                int previousIndex = currentIndex;
                // 只有在 displayItems 多于1个时才进行循环操作
                while (scrollOffset <= -itemHeight / 2f && displayItems.size() > 1) {
                    scrollOffset += itemHeight;
                    currentIndex = (currentIndex + 1) % displayItems.size();
                }
                while (scrollOffset >= itemHeight / 2f && displayItems.size() > 1) {
                    scrollOffset -= itemHeight;
                    currentIndex = (currentIndex - 1 + displayItems.size()) % displayItems.size();
                }

                if (previousIndex != currentIndex) {
                    updateItemViews();
                }
                // 应用固定的大的平移
                container.setTranslationY(scrollOffset - itemHeight * 2);
                // 确保父View不拦截简单的滚动事件
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            }
            return false;
        }
        @Override
        public final boolean onSingleTapUp(MotionEvent e) {
            if (!displayItems.isEmpty() && itemClickListener != null) {
                NewsItemBean item = null;
                int realIndex = -1;
                if (!sourceItems.isEmpty()) {
                    realIndex = currentIndex % sourceItems.size();
                    if (realIndex >= 0 && realIndex < sourceItems.size()) {
                        item = sourceItems.get(realIndex);
                    }
                } else if (!displayItems.isEmpty()) {
                    // 如果没有源数据（理论上不会发生在点击时），尝试从展示数据点击
                    realIndex = currentIndex % displayItems.size();
                    if (realIndex >= 0 && realIndex < displayItems.size()) {
                        item = displayItems.get(realIndex);
                    }
                }

                if (item != null) {
                    // 点击位置取当前显示项在源数据中的下标
                    itemClickListener.onItemClick2(realIndex, item);
                }
            }
            return true;
        }
    }

    /**
     * Clears the flag and removes the pending tick; does nothing when auto-scroll is already off.
     */
    public final void stopAutoScroll() {
        if (isAutoScrolling) {
            isAutoScrolling = false;
            handler.removeCallbacks(autoScrollRunnable);
        }
    }

    /**
     * Rebinds all five cards around currentIndex and makes them visible, so callers change
     * currentIndex first. With 3 items and currentIndex 0, the cards show items 1, 2, 0, 1, 2.
     */
    public final void updateItemViews() {
        int displaySize = displayItems.size();
        int viewHeight = getHeight() - verticalPadding * 2;

        // 检查是否有数据和有效高度
        if (displayItems.isEmpty() || viewHeight <= 0) {
            hideItems();
            return;
        }
        int itemCount = displayItems.size();

        for (int i = 0; i < 5; i++) {
// (i - 2 + currentIndex) 使中间的 ImageView 对应 currentIndex 的项，只有1张时也正常
            int itemIndex = (i - 2 + currentIndex + itemCount) % itemCount;
            NewsItemBean indexResult = displayItems.get(itemIndex);
            // The channel-specific cover is preferred; the generic small cover is used when it is
            // null or empty.
            String imgUrl = indexResult.getChannelCoverImg(channelId);
            if (TextUtils.isEmpty(imgUrl)) {
                imgUrl = indexResult.getMCoverImg_s();
            }
            ImageView imageView = imageViews[i];
            // Loading is skipped when the hosting activity is no longer alive, so the card keeps
            // its previous drawable.
            if (ActivityUtils.isActivityAlive(imageView.getContext())) {
                ImageLoaderUtils.loadImageWithPlaceholders(1, imageView.getContext(), imageView, imgUrl,
                        R.drawable.vc_default_image_7_1, R.drawable.vc_default_image_7_1);
            }
            // 确保所有项都可见
            if (imageViews[i].getParent() instanceof MaterialCardView) {
                MaterialCardView cardView = (MaterialCardView) imageViews[i].getParent();
                if (cardView.getVisibility() != VISIBLE) {
                    cardView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Only a real change re-applies data, which also resets the position to the first item.
     */
    public void setEnableSingleItemLoop(boolean isEnableSingleItemLoop) {
        if (singleItemLoop != isEnableSingleItemLoop) {
            singleItemLoop = isEnableSingleItemLoop;
            // A copy is passed because setImageUrls clears sourceItems before adding from its
            // argument; passing sourceItems itself would leave it empty.
            if (!sourceItems.isEmpty()) {
                // 如果开关状态改变，重新设置数据以应用新的循环逻辑
                setImageUrls(new ArrayList<>(sourceItems));
            }
        }
    }

    /**
     * Resets position, offset and timer, then replaces the data; a null list clears it. If the
     * view is not laid out yet, the cards are hidden and needsDataRefresh defers the build until a
     * size exists.
     */
    public void setImageUrls(List<NewsItemBean> list) {
        stopAutoScroll();
        currentIndex = 0;
        scrollOffset = 0;
        sourceItems.clear();
        if (list != null) {
            sourceItems.addAll(list);
        }
        // 检测尺寸是否有效
        if (getWidth() > 0 && getHeight() > 0) {
            // rebuildDisplayItems must run before refreshCarousel, because scheduleAutoScroll
            // inside it decides from displayItems.
            rebuildDisplayItems();
            needsDataRefresh = false;
            refreshCarousel();
        } else {
            // 标记需要刷新数据
            needsDataRefresh = true;
            hideItems();
        }
    }

    /**
     * 重建展示数据源
     */
    public final void rebuildDisplayItems() {
        // Without a size it hides the cards and leaves displayItems untouched; otherwise it
        // refills displayItems, binds the cards and requests layout so onLayout re-applies the
        // translation.
        int viewHeight = getHeight() - verticalPadding * 2;
        // 确保有尺寸
        if (getWidth() <= 0 || viewHeight <= 0) {
            hideItems();
            return;
        }
        displayItems.clear();
        if (sourceItems.isEmpty()) {
            hideItems();
            return;
        }
        // One source item with singleItemLoop gives seven equal display items, which passes the
        // two-or-more checks in onScroll and onFling. Without the flag it stays a single item, and
        // drags and flings are not handled.
        if (sourceItems.size() == 1 && singleItemLoop) {
            // 只有一个数据源时，展示数据源是多个相同的数据源
            for (int i = 0; i < 7; i++) {
                displayItems.add(sourceItems.get(0));
            }
        } else {
            displayItems.addAll(sourceItems);
        }
        updateItemViews();
        requestLayout();
    }

    /**
     * 隐藏所有ImageView
     */
    public final void hideItems() {
        // Clears each drawable as well as hiding its card.
        for (ImageView imageView : imageViews) {
            imageView.setImageDrawable(null);
            if (imageView.getParent() instanceof MaterialCardView) {
                MaterialCardView cardView = (MaterialCardView) imageView.getParent();
                cardView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * 刷新轮播图状态
     */
    public final void refreshCarousel() {
        // 根据 sourceItems 的数量和 singleItemLoop 开关决定是否自动滚动
        if (sourceItems.size() > 1 || (sourceItems.size() == 1 && singleItemLoop)) {
            scheduleAutoScroll();
            rebuildDisplayItems();
        } else {
            stopAutoScroll();
            if (!sourceItems.isEmpty()) {
                rebuildDisplayItems();
            } else {
                hideItems();
            }
        }
    }

    /**
     * 动画滚动
     *
     * @param offset 滚动距离
     */
    public final void animateScrollBy(float offset) {
        int viewHeight = getHeight() - verticalPadding * 2;
        if (isAnimating || viewHeight <= 0) return;
        isAnimating = true;
        // Auto-scroll is off for the whole animation; settleScroll schedules it again.
        stopAutoScroll();
        float startY = container.getTranslationY();

        int currentViewHeight = viewHeight + itemSpacing;
        // 动画结束时，内容应该处于基准偏移 (-currentViewHeight * 2) 加上 scrollOffset 的位置，额外再移动 'offset'
        float endY = scrollOffset + offset - currentViewHeight * 2;
        ValueAnimator animator = ValueAnimator.ofFloat(startY, endY);
        animator.setDuration(300);
        animator.addUpdateListener(new ProgressAnimatorListener(this));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // cancel() calls this too, so a cancelled scroll also resets isAnimating and restarts auto-scroll.
                settleScroll(offset);
            }
        });
        scrollAnimator = animator;
        animator.start();
    }

    /**
     * Only writes the animated translation on each frame; all index and offset bookkeeping waits
     * for settleScroll.
     */
    private static class ProgressAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
        private final ImageCarouselView carouselView;

        public ProgressAnimatorListener(ImageCarouselView carouselView) {
            this.carouselView = carouselView;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            float value = (float) animation.getAnimatedValue();
            carouselView.container.setTranslationY(value);
        }
    }

    /**
     * 滑动到位完成需要执行的工作包括改变循环下标和重新定位
     *
     * @param offset 本次滚动的距离
     */
    public final void settleScroll(float offset) {
        isAnimating = false;
        int viewHeight = getHeight() - verticalPadding * 2;
        if (viewHeight <= 0) return;
        int itemSize = viewHeight + itemSpacing;
        // 更新 scrollOffset
        scrollOffset += offset;
        // 检查是否滑动到下一个index
        if (scrollOffset <= -itemSize / 2f) {
            currentIndex = (currentIndex + 1) % displayItems.size();
        } else if (scrollOffset >= itemSize / 2f) {
            currentIndex = (currentIndex - 1 + displayItems.size()) % displayItems.size();
        }
        // Zeroing works after a step because the rebound cards now hold the new item in the middle
        // slot at the base translation that onLayout applies.
        scrollOffset = 0;
        updateItemViews();
        // 强制重新测量和布局以应用新偏移
        requestLayout();
        scheduleAutoScroll();
    }

    /**
     * 安排自动滚动
     */
    public final void scheduleAutoScroll() {
        // 检查是否需要滚动：多于一张图片，或者（只有一张图片且允许循环）
        boolean canScroll = displayItems.size() >= 2 || (displayItems.size() == 1 && singleItemLoop);
        int viewHeight = getHeight() - verticalPadding * 2;

        if (!canScroll) {
            stopAutoScroll();
            return;
        }

        if (viewHeight > 0 && !isAutoScrolling) {
            isAutoScrolling = true;
            handler.removeCallbacks(autoScrollRunnable);
            handler.postDelayed(autoScrollRunnable, AUTO_SCROLL_INTERVAL);
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // 首次绑定或重新绑定时，检查是否需要刷新数据
        // 只有在 needsDataRefresh = true (由 setImageUrls 设置) 且有数据时，才执行数据刷新
        if (needsDataRefresh && !sourceItems.isEmpty() && getWidth() > 0 && getHeight() > 0) {
            rebuildDisplayItems();
            needsDataRefresh = false;

            // 延迟执行刷新任务
            handler.postDelayed(new ImageCarouselRefreshTask(this, 0), 100);
        } else if (!sourceItems.isEmpty() && getWidth() > 0 && getHeight() > 0) {
            // 否则，如果尺寸有效且有源数据，只重新计算是否滚动
            refreshCarousel();
        } else if (sourceItems.isEmpty()) {
            // 如果没有源数据，隐藏
            hideItems();
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (scrollAnimator != null) {
            scrollAnimator.cancel();
        }
        stopAutoScroll();
        handler.removeCallbacksAndMessages(null);
    }

    // 拦截只有多张图片时的垂直滚动事件
    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        int viewHeight = getHeight() - verticalPadding * 2;
        // 仅在多张图片 或 (允许单张循环且有至少一张) 时拦截
        boolean canScroll = displayItems.size() > 1 || singleItemLoop;
        if (canScroll && !isAnimating && !displayItems.isEmpty() && viewHeight > 0) {
            return gestureDetector.onTouchEvent(ev);
        }
        return false;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        int viewHeight = getHeight() - verticalPadding * 2;
        // 仅在多张图片 或 (允许单张循环且有至少一张) 时处理触摸
        boolean canTouch = !displayItems.isEmpty() && viewHeight > 0 && (displayItems.size() > 1 || singleItemLoop);

        if (!canTouch) {
            return super.onTouchEvent(event);
        }

        boolean handled = gestureDetector.onTouchEvent(event);
        // 当手指抬起或取消时，检查是否需要回弹
        if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            // 检查是否需要滚动
            boolean needsScrolling = displayItems.size() >= 2 || (displayItems.size() == 1 && singleItemLoop);

            if (!needsScrolling) {
                // 不需要滚动，直接归零偏移并恢复自动滚动逻辑
                scrollOffset = 0;
                requestLayout();
                scheduleAutoScroll();
            } else {
                // 正常滚动逻辑
                int currentViewHeight = getHeight() - verticalPadding * 2;
                if (currentViewHeight <= 0) {
                    // 理论上不会发生
                    scrollOffset = 0;
                    requestLayout();
                    scheduleAutoScroll();
                } else {
                    int itemSize = currentViewHeight + itemSpacing;

                    // The argument is the rest of the way to one full item: offset -160 gives -330
                    // + 160 = -170, so settleScroll totals -330 and steps forward.
                    if (Math.abs(scrollOffset) > flingThreshold) {
                        if (scrollOffset < 0) {
                            animateScrollBy(-itemSize - scrollOffset);
                        } else {
                            animateScrollBy(itemSize - scrollOffset);
                        }
                    } else {
                        animateScrollBy(-scrollOffset);
                    }
                }
            }
            // 保持与 onScroll 逻辑一致，让动画或恢复逻辑控制滚动意图
            getParent().requestDisallowInterceptTouchEvent(false);
            return true;
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            int viewHeight = getHeight() - verticalPadding * 2;
            // 只有在有效高度下才重新设置
            if (viewHeight > 0) {
                // 设置容器高度为5倍view高度加4个间隔
                int totalHeight = viewHeight * 5 + itemSpacing * 4;
                ViewGroup.LayoutParams params = container.getLayoutParams();
                if (params.height != totalHeight) {
                    params.height = totalHeight;
                    container.setLayoutParams(params);
                }
                // 设置所有卡片的高度
                for (int i = 0; i < 5; i++) {
                    MaterialCardView cardView = (MaterialCardView) imageViews[i].getParent();
                    ViewGroup.LayoutParams cardParams = cardView.getLayoutParams();
                    if (cardParams.height != viewHeight) {
                        cardParams.height = viewHeight;
                        cardView.setLayoutParams(cardParams);
                    }
                }
                // 触发重新布局
                requestLayout();
            }

            // 检测到有效尺寸，刷新数据和UI状态
            if (needsDataRefresh && !sourceItems.isEmpty()) {
                rebuildDisplayItems();
                needsDataRefresh = false;
                // 延迟执行刷新任务
                handler.postDelayed(new ImageCarouselRefreshTask(this, 1), 100);
            } else if (!sourceItems.isEmpty() && !isAutoScrolling) { // 仅当不在自动滚动时才刷新
                rebuildDisplayItems();
                refreshCarousel();
            } else if (sourceItems.isEmpty()) {
                hideItems();
            }
        }
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (getHeight() > 0) {
            int viewHeight = getHeight() - verticalPadding * 2;
            // 只有在有效高度下才重新设置偏移
            if (viewHeight > 0) {
                // 应用偏移
                int currentViewHeight = viewHeight + itemSpacing;
                float offset = scrollOffset - currentViewHeight * 2;

                container.setTranslationY(offset);
            }
        }
    }

    /**
     * Receives the source index and item of the tapped card from onSingleTapUp.
     */
    public interface OnItemClickListener {
        void onItemClick2(int position, NewsItemBean item);
    }
}
