/*
 * Runs a carousel on a ViewPager2. The constructor reads XML attributes, inflates the layout and
 * configures the pager: orientation, offscreen limit, a composite scale-and-margin transformer and
 * padding on the pager's inner RecyclerView. It also sets up the indicator strip; setPages then
 * attaches a Carousel3Adapter and an IndicatorsAdapter. Autoplay is a delayed handler message that
 * startAutoPlay posts and stopAutoPlay removes, and the isPlaying flag keeps a second start from
 * posting again. The inner ViewPager2PageChangeListener pauses autoplay while the user drags and
 * resumes it at idle; in infinite mode it jumps without animation from either end index back into
 * the data range. Several setters change layout params or transformer fields and then ask the
 * pager to lay out or transform again.
 */
package com.dravator.carousel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import java.util.Locale;

/**
 * 基于ViewPager2的轮播图。ViewPager2基于RecyclerView实现，支持垂直滑动。
 */

public class CarouselView3 extends BaseCarouselView<Object> {

    public static final int DEFAULT_POSITION;

    static {
        DEFAULT_POSITION = 0;
    }

    /**
     * Found as R.id.viewPager2_carousel in the inflated layout; its child 0 is ViewPager2's inner
     * RecyclerView, which the constructor and setMarginToParent pad.
     */
    public final ViewPager2 viewPager;
    /**
     * <p>使用{@link Carousel2PageTransformer}和{@link Carousel2MarginPageTransformer}实现画廊效果</p>
     * <p>缩放和透明度效果</p>
     */
    public final Carousel2PageTransformer scaleTransformer;
    /**
     * <p>item之间的间隔</p>
     */
    public final Carousel2MarginPageTransformer marginTransformer;
    /**
     * <p>是否允许用户滑动</p>
     */
    public final boolean userInputEnabled;

    /**
     * Current pager orientation; it also decides whether parent margins become left/right or
     * top/bottom padding, and which touch axis the fake drag reads.
     */
    public int orientation;

    /**
     * <p>当前语言是否为从右到左布局</p>
     */
    public final boolean isRtl;

    /**
     * Last touch coordinate on the drag axis, saved on ACTION_DOWN and on each ACTION_MOVE so the
     * next move can fake-drag by the difference; in horizontal RTL it holds the negated x.
     */
    public float scrollOffset;
    /**
     * Page animation length handed to Carousel2Utils.setScrollDuration; it is -1 unless XML or
     * setScrollDuration sets it, and it is kept no larger than playDuration.
     */
    public int scrollDuration = -1;

    /**
     * Installs the pager adapter. The infinite flag is copied first, the stored scroll duration is
     * applied to the newly attached pager, and in infinite mode the pager jumps without animation
     * to the adapter's start position. The indicator strip is then sized to getDataSize(), and
     * autoplay starts if autoPlay is set.
     */
    public void setPages(@NonNull Carousel3Adapter<?> adapter) {
        // Copied before setAdapter, so the adapter is already in this view's mode when the pager
        // first reads it.
        adapter.infinite = infinite;
        viewPager.setAdapter(adapter);
        Carousel2Utils.setScrollDuration(viewPager, scrollDuration, null);
        if (infinite) {
            final int position = adapter.getStartPosition();
            viewPager.setCurrentItem(position, false);
        }

        // Skipped when both indicator drawable ids are 0.
        if (indicatorUnselectedRes != 0 || indicatorSelectedRes != 0) {
            IndicatorsAdapter indicatorsAdapter;
            RecyclerView.Adapter<?> oldAdapter = indicatorsView.getAdapter();
            if (oldAdapter == null) {
                indicatorsAdapter = new IndicatorsAdapter(adapter.getDataSize(), indicatorUnselectedRes, indicatorSelectedRes, indicatorUnselectedColor, indicatorSelectedColor);
            } else {
                // An existing strip adapter is reused: it is cast to IndicatorsAdapter, given the
                // new data count and refreshed, and its selectedPosition is left as it was.
                indicatorsAdapter = (IndicatorsAdapter) oldAdapter;
                indicatorsAdapter.itemCount = adapter.getDataSize();
                indicatorsAdapter.notifyDataSetChanged();
            }
            indicatorsView.setAdapter(indicatorsAdapter);
        }
        // startAutoPlay returns early while already playing, so calling setPages again does not
        // queue a second page message.
        if (autoPlay) {
            startAutoPlay();
        }
    }

    /**
     * <p>设置翻页滚动时长。如果大于playDuration,则取playDuration值</p>
     */
    public void setScrollDuration(int duration) {
        // For example, 5000 with a playDuration of 3000 becomes 3000, while 800 is kept.
        if (duration > playDuration) {
            duration = (int) playDuration;
        }
        this.scrollDuration = duration;
        Carousel2Utils.setScrollDuration(viewPager, duration, null);
    }

    /**
     * Re-applies the infinite flag and reloads the data, but only when the adapter is a
     * CarouselAdapter; any other adapter is left alone. Autoplay is paused around the reload so no
     * page message arrives between notifyDataSetChanged and the jump back to the start position
     * (infinite) or to index 0.
     */
    @Override
    public final void refreshAdapter() {
        RecyclerView.Adapter<?> adapter = viewPager.getAdapter();
        if (adapter instanceof CarouselAdapter) {
            if (autoPlayEnabled) {
                stopAutoPlay();
            }
            final CarouselAdapter<?> carouselAdapter = (CarouselAdapter<?>) adapter;
            carouselAdapter.infinite = infinite;
            carouselAdapter.notifyDataSetChanged();
            if (infinite) {
                final int position = carouselAdapter.getStartPosition();
                viewPager.setCurrentItem(position, false);
            } else {
                viewPager.setCurrentItem(0, false);
            }
            if (autoPlayEnabled) {
                startAutoPlay();
            }
        }
    }

    /**
     * <p>停止自动播放</p>
     */
    public final void stopAutoPlay() {
        // The isPlaying guard makes repeated calls harmless; autoPlayEnabled is left set, so the
        // drag, idle and fake-drag handling can still resume play.
        if (isPlaying) {
            isPlaying = false;
            // 666 is the same code startAutoPlay posts; both must use one value for removal to
            // cancel the pending page turn.
            playHandler.removeMessages(666);
        }
    }

    /**
     * <p>开始自动播放，间隔playDuration发送一次翻页消息</p>
     */
    public final void startAutoPlay() {
        if (isPlaying) {
            return;
        }
        // Setting autoPlayEnabled here means that any direct call also lets autoplay resume after
        // drags, refreshes and fake drags.
        isPlaying = true;
        autoPlayEnabled = true;
        // One message is posted per call; while isPlaying stays true, further calls are ignored
        // until stopAutoPlay clears it.
        playHandler.sendEmptyMessageDelayed(666, playDuration);
    }

    @Override
    public void setUserInputEnable(boolean enable) {
        // Only the pager changes here; the userInputEnabled field read from XML, which the
        // page-change listener checks, keeps its value.
        viewPager.setUserInputEnabled(enable);
    }

    /**
     * <p>约束父视图 内容范围(padding)</p>
     */
    public void setMarginToParent(float marginDp) {
        // The converted value is applied equally to both ends of the scroll axis.
        int margin = (int) dpToPx(marginDp);
        View child = viewPager.getChildAt(0);
        if (child instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) child;
            // With clipToPadding off, neighbouring pages draw inside the padding, so the side
            // pages peek in for the gallery look.
            recyclerView.setClipToPadding(false);
            if (orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
                recyclerView.setPadding(margin, 0, margin, 0);
            } else {
                recyclerView.setPadding(0, margin, 0, margin);
            }
            // 重置一下
            final RecyclerView.Adapter<?> adapter = viewPager.getAdapter();
            if (adapter instanceof Carousel3Adapter<?>) {
                // Autoplay is paused around the reset; setPages may start it itself when autoPlay
                // is set, and the isPlaying guard then turns the second start into a no-op.
                if (autoPlayEnabled) {
                    stopAutoPlay();
                }
                //noinspection rawtypes
                final Carousel3Adapter carousel3Adapter = (Carousel3Adapter) adapter;
                // Clearing the adapter first makes the pager attach it anew, so pages are laid out
                // again against the new padding and the start position is re-applied.
                viewPager.setAdapter(null);
                setPages(carousel3Adapter);
                if (autoPlayEnabled) {
                    startAutoPlay();
                }
            }
        }
    }

    /**
     * Registered once in the constructor. It passes every event to pageChangeListener when one is
     * set, then drives autoplay and the infinite-mode jumps from the scroll state.
     */
    public class ViewPager2PageChangeListener extends ViewPager2.OnPageChangeCallback {

        @Override
        public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (pageChangeListener != null) {
                pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public final void onPageScrollStateChanged(int state) {
            if (pageChangeListener != null) {
                pageChangeListener.onPageScrollStateChanged(state);
            }
            switch (state) {
                case ViewPager2.SCROLL_STATE_IDLE:
                    // ViewPager停止滚动，如果允许自动滚动并且用户可以触摸则开始自动播放
                    if (autoPlayEnabled && userInputEnabled) {
                        startAutoPlay();
                    }

                    // 如果开启无限滚动则更改索引位置实现效果

                    if (infinite) {
                        // Only a CarouselAdapter offers getStartPosition and getDataSize, so other
                        // adapters get no wrap-around.
                        final RecyclerView.Adapter<?> adapter = viewPager.getAdapter();
                        if (adapter instanceof CarouselAdapter<?>) {
                            final CarouselAdapter<?> carouselAdapter = (CarouselAdapter<?>) adapter;
                            final int index = viewPager.getCurrentItem();
                            if (index == 0) {
                                final int position = carouselAdapter.getStartPosition();
                                // 0 -> item position
                                viewPager.setCurrentItem(position, false);

                            } else if (index == (carouselAdapter.getItemCount() - 1)) {
                                // For example, with a start position of 1 and 5 data items,
                                // settling on the last adapter index moves to 1 + 5 - 1 = 5.
                                final int position = carouselAdapter.getStartPosition() + carouselAdapter.getDataSize() - 1;
                                // item position -> item position
                                viewPager.setCurrentItem(position, false);
                            }
                        }
                    }
                    break;
                case ViewPager2.SCROLL_STATE_SETTLING:
                    break;
                case ViewPager2.SCROLL_STATE_DRAGGING:
                    // ViewPager正在滑动时停止自动播放
                    if (autoPlayEnabled && userInputEnabled) {
                        stopAutoPlay();
                    }
                    break;
            }
        }

        @Override
        public final void onPageSelected(int position) {
            int defaultPosition = CarouselView3.DEFAULT_POSITION;
            // In infinite mode the adapter index is converted with getRealPosition before
            // notifyPageSelected; in finite mode the pager index is passed on as it is.
            if (infinite) {
                final CarouselAdapter<?> adapter = (CarouselAdapter<?>) viewPager.getAdapter();
                if (adapter != null) {
                    position = adapter.getRealPosition(position);
                }
            }
            notifyPageSelected(position);
        }
    }

    public CarouselView3(@NonNull Context context) {
        this(context, null);
    }

    public CarouselView3(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CarouselView3(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // ltr(Left To Right) 左到右
        // rtl(Right To Left) 右到左
        final int localeLayoutDirection = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault());
        // Read once from the default locale at construction; in this class only the fake-drag
        // touch handler uses it.
        isRtl = localeLayoutDirection == View.LAYOUT_DIRECTION_RTL;
        scrollOffset = 0f;
        // Without XML attributes ta is null and each setting below takes its default: for example
        // horizontal, scale 0.8, infinite and user input on, autoplay off.
        final TypedArray ta = attrs != null ? mContext.obtainStyledAttributes(attrs, R.styleable.CarouselView3) : null;
        orientation = ta == null ? ViewPager2.ORIENTATION_HORIZONTAL : ta.getInt(R.styleable.CarouselView3_mj_carousel_orientation, ViewPager2.ORIENTATION_HORIZONTAL);

        final float scale = ta == null ? 0.8F : ta.getFloat(R.styleable.CarouselView3_mj_carousel_scale, 0.8F);
        final float alphaSide = ta == null ? 1F : ta.getFloat(R.styleable.CarouselView3_mj_carousel_alpha_side, 1F);
        final float itemInterval = ta == null ? 0F : ta.getDimension(R.styleable.CarouselView3_mj_carousel_item_interval, 0F);
        final int defaultMaxVisibleCount = 3;
        final int maxVisibleCount = ta == null ? defaultMaxVisibleCount : ta.getInt(R.styleable.CarouselView3_mj_carousel_max_visible_count, defaultMaxVisibleCount);
        final int marginStartParent = ta == null ? 0 : ta.getDimensionPixelSize(R.styleable.CarouselView3_mj_carousel_margin_start_parent, 0);
        final int marginEndParent = ta == null ? 0 : ta.getDimensionPixelSize(R.styleable.CarouselView3_mj_carousel_margin_end_parent, 0);
        infinite = ta == null || ta.getBoolean(R.styleable.CarouselView3_mj_carousel_infinite, true);
        userInputEnabled = ta == null || ta.getBoolean(R.styleable.CarouselView3_mj_carousel_user_input_enable, true);
        final int interpolatorType = ta == null ? -1 : ta.getInt(R.styleable.CarouselView3_mj_carousel_interpolator, -1);
        final int marginLeft = ta == null ? 0 : ta.getDimensionPixelSize(R.styleable.CarouselView3_mj_carousel_margin_left, 0);
        final int marginTop = ta == null ? 0 : ta.getDimensionPixelSize(R.styleable.CarouselView3_mj_carousel_margin_top, 0);
        final int marginRight = ta == null ? 0 : ta.getDimensionPixelSize(R.styleable.CarouselView3_mj_carousel_margin_right, 0);
        final int marginBottom = ta == null ? 0 : ta.getDimensionPixelSize(R.styleable.CarouselView3_mj_carousel_margin_bottom, 0);
        scrollDuration = ta == null ? -1 : ta.getInt(R.styleable.CarouselView3_mj_carousel_scroll_duration, -1);
        final int indicatorsVisibility = ta == null ? View.GONE : ta.getInt(R.styleable.CarouselView3_mj_indicator_visibility, View.GONE);
        final int indicatorUnSelect = ta == null ? R.drawable.ic_carousel_indicator_unselect : ta.getResourceId(R.styleable.CarouselView3_mj_indicator_src_unSelect, R.drawable.ic_carousel_indicator_unselect);
        final int indicatorSelected = ta == null ? R.drawable.ic_carousel_indicator_selected : ta.getResourceId(R.styleable.CarouselView3_mj_indicator_src_selected, R.drawable.ic_carousel_indicator_selected);
        final int indicatorUnselectColor = ta == null ? 0 : ta.getColor(R.styleable.CarouselView3_mj_indicator_color_unSelect, 0);
        final int indicatorSelectedColor = ta == null ? 0 : ta.getColor(R.styleable.CarouselView3_mj_indicator_color_selected, 0);
        final int indicatorDividerSpace = ta == null ? 0 : ta.getDimensionPixelSize(R.styleable.CarouselView3_mj_indicator_divider_space, 0);
        final int indicatorsGravity = ta == null ? Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL : ta.getInt(R.styleable.CarouselView3_mj_indicator_gravity, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        final int indicatorMarginLeft = ta == null ? 0 : ta.getDimensionPixelSize(R.styleable.CarouselView3_mj_indicator_margin_left, 0);
        final int indicatorMarginTop = ta == null ? 0 : ta.getDimensionPixelSize(R.styleable.CarouselView3_mj_indicator_margin_top, 0);
        final int indicatorMarginRight = ta == null ? 0 : ta.getDimensionPixelSize(R.styleable.CarouselView3_mj_indicator_margin_right, 0);
        final int indicatorMarginBottom = ta == null ? 0 : ta.getDimensionPixelSize(R.styleable.CarouselView3_mj_indicator_margin_bottom, 0);
        playDuration = ta == null ? -1 : ta.getInt(R.styleable.CarouselView3_mj_play_duration, -1);
        autoPlay = ta != null && ta.getBoolean(R.styleable.CarouselView3_mj_play_auto, false);
        if (ta != null) {
            ta.recycle();
        }
        // Same clamp as setScrollDuration. With both values unset, -1 is not greater than -1 and
        // stays; a scroll duration of 500 with no play duration becomes -1.
        if (scrollDuration > playDuration) {
            scrollDuration = (int) playDuration;
        }
        // Inflates into this view, so the layout must contain both ids below; the casts to
        // FrameLayout.LayoutParams further down also need both views to sit in a FrameLayout.
        View root = View.inflate(mContext, getContentLayoutId(), this);
        indicatorsView = root.findViewById(R.id.recyclerView_indicators);
        // Pages kept on each side of the current one: half the visible count, rounded down, so 3
        // gives 1 and 5 gives 2.
        int offset = (int) Math.floor(maxVisibleCount / 2f);
        viewPager = root.findViewById(R.id.viewPager2_carousel);
        viewPager.setOffscreenPageLimit(offset);
        viewPager.setUserInputEnabled(userInputEnabled);
        viewPager.setOrientation(orientation);
        // Registered before the adapter is set, so autoplay and wrap-around react from the first
        // page change.
        addPageChangeCallback(new ViewPager2PageChangeListener());
        scaleTransformer = new Carousel2PageTransformer(scale, alphaSide, orientation);
        marginTransformer = new Carousel2MarginPageTransformer((int) itemInterval);
        // Scale and alpha run first, then the margin transformer, each on the same page and
        // position.
        CompositePageTransformer compositePageTransformer = new CompositePageTransformer();
        compositePageTransformer.addTransformer(scaleTransformer);
        compositePageTransformer.addTransformer(marginTransformer);
        viewPager.setPageTransformer(compositePageTransformer);
        // Same padding setup as setMarginToParent, but with separate start and end values from
        // XML; in vertical mode they become top and bottom padding.
        View child = viewPager.getChildAt(0);
        if (child instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) child;
            recyclerView.setClipToPadding(false);
            if (orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
                recyclerView.setPadding(marginStartParent, 0, marginEndParent, 0);
            } else {
                recyclerView.setPadding(0, marginStartParent, 0, marginEndParent);
            }
        }
        // Outer margins go on the pager's own layout params; the setCarousel*Margin setters later
        // overwrite single sides with converted values.
        FrameLayout.LayoutParams viewPagerLayoutParams = (FrameLayout.LayoutParams) viewPager.getLayoutParams();
        viewPagerLayoutParams.setMargins(marginLeft, marginTop, marginRight, marginBottom);
        viewPager.setLayoutParams(viewPagerLayoutParams);

        FrameLayout.LayoutParams indicatorsKayoutParams = (FrameLayout.LayoutParams) indicatorsView.getLayoutParams();
        indicatorsKayoutParams.gravity = indicatorsGravity;
        indicatorsKayoutParams.leftMargin = indicatorMarginLeft;
        indicatorsKayoutParams.topMargin = indicatorMarginTop;
        indicatorsKayoutParams.rightMargin = indicatorMarginRight;
        indicatorsKayoutParams.bottomMargin = indicatorMarginBottom;
        indicatorsView.setLayoutParams(indicatorsKayoutParams);

        // The gap between indicator dots comes from this divider: DividerItemDecoration uses the
        // drawable's intrinsic width, here indicatorDividerSpace px, and the -1 height leaves the
        // intrinsic height unset.
        dividerDecoration = new DividerItemDecoration(mContext, LinearLayoutManager.HORIZONTAL);
        dividerDrawable = new GradientDrawable();
        dividerDrawable.setSize(indicatorDividerSpace, -1);
        dividerDecoration.setDrawable(dividerDrawable);
        indicatorsView.addItemDecoration(dividerDecoration);
        indicatorsView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        setIndicatorDrawables(indicatorUnSelect, indicatorSelected);
        setIndicatorColors(indicatorUnselectColor, indicatorSelectedColor);
        setIndicatorsVisibility(indicatorsVisibility);
    }

    /**
     * Adds callbacks alongside the built-in listener; ViewPager2 calls every registered callback.
     */
    public final void addPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        viewPager.registerOnPageChangeCallback(callback);
    }

    @Override
    public void nextPage() {
        // Animated move to the next adapter index. On the last page of a finite carousel,
        // ViewPager2 clamps the index and the page stays; in infinite mode the idle handler wraps
        // at the end.
        int next = viewPager.getCurrentItem() + 1;
        viewPager.setCurrentItem(next);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.layout_carousel_view3_viewpager2;
    }

    @Override
    public void setCarouselBottomMargin(int bottom) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) viewPager.getLayoutParams();
        // The argument passes through dpToPx; setLayoutParams is what triggers a new layout with
        // the changed margin.
        layoutParams.bottomMargin = (int) dpToPx(bottom);
        viewPager.setLayoutParams(layoutParams);
    }

    @Override
    public void setCarouselLeftMargin(int left) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) viewPager.getLayoutParams();
        layoutParams.leftMargin = (int) dpToPx(left);
        viewPager.setLayoutParams(layoutParams);
    }

    @Override
    public void setCarouselTopMargin(int top) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) viewPager.getLayoutParams();
        layoutParams.topMargin = (int) dpToPx(top);
        viewPager.setLayoutParams(layoutParams);
    }

    /**
     * 设置 item之间的间隔
     *
     * @param interval 单位dp
     */
    @Override
    public void setItemInterval(float interval) {
        // Only the margin transformer's field changes; requestTransform re-runs the transformers
        // so the new gap shows without waiting for a scroll.
        int px = (int) dpToPx(interval);
        marginTransformer.margin = px;
        viewPager.requestTransform();
    }

    @Override
    public void setCarouselRightMargin(int right) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) viewPager.getLayoutParams();
        layoutParams.rightMargin = (int) dpToPx(right);
        viewPager.setLayoutParams(layoutParams);
    }

    /**
     * super runs before the equality check, so the base class is told even when nothing changes;
     * scaleTransformer keeps the orientation it was built with.
     */
    @Override
    public void setOrientation(int orientation) {
        super.setOrientation(orientation);
        if (this.orientation == orientation) {
            return;
        }
        this.orientation = orientation;
        viewPager.setOrientation(orientation);
    }

    /**
     * <p>画廊效果</p>
     * <p>缩放</p>
     */
    @Override
    public final void setCarouselScale(float minScale) {
        // requestTransform applies the new minimum scale to the visible side pages at once.
        scaleTransformer.minScale = minScale;
        viewPager.requestTransform();
    }

    /**
     * <p>画廊效果</p>
     * <div>该方法用于在切换页面时改变侧边牌的透明度达到突显效果，设置该百分比多少落在0~1的区间，1表示不透明，0表示透明</div>
     */
    @Override
    public final void setSideAlpha(float minAlpha) {
        // No clamping is done here.
        scaleTransformer.minAlpha = minAlpha;
        viewPager.requestTransform();
    }

    @Override
    public void setRecyclerOverScrollMode(int overScrollMode) {
        viewPager.setOverScrollMode(overScrollMode);
    }

    @SuppressLint("ClickableViewAccessibility")
    public void setFakeDragView(View fakeDragView) {
        if (fakeDragView != null) {
            // Moves the pager through ViewPager2's fake-drag API from touches on another view;
            // returning true makes that view consume all its touch events.
            fakeDragView.setOnTouchListener((v, event) -> {
                float position;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Records the start coordinate on the drag axis; in horizontal RTL, x is
                        // negated.
                        position = orientation == ViewPager2.ORIENTATION_VERTICAL ? event.getY() : (isRtl ? -event.getX() : event.getX());
                        scrollOffset = position;
                        viewPager.beginFakeDrag();
                        // Autoplay pauses during the drag without clearing autoPlayEnabled, which
                        // lets ACTION_UP or ACTION_CANCEL resume it.
                        stopAutoPlay();
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        viewPager.endFakeDrag();
                        if (autoPlayEnabled) {
                            startAutoPlay();
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        position = orientation == ViewPager2.ORIENTATION_VERTICAL ? event.getY() : (isRtl ? -event.getX() : event.getX());
                        // In horizontal RTL the delta is negated again, cancelling the negated x.
                        // Moving from x=100 to x=130 gives positions -100 and -130 and a delta of
                        // -30, so fakeDragBy receives 30, the same as LTR.
                        viewPager.fakeDragBy(orientation != ViewPager2.ORIENTATION_VERTICAL && isRtl ? -(position - scrollOffset) : (position - scrollOffset));
                        scrollOffset = position;
                        break;
                }
                return true;
            });
        }
    }

    /**
     * Replaces the whole transformer set built in the constructor, so scaleTransformer and
     * marginTransformer stay active only if passed in again. setCarouselScale, setSideAlpha and
     * setItemInterval act through those two. Null or empty input leaves the current transformer in
     * place.
     */
    public void setPageTransformers(ViewPager2.PageTransformer... pageTransformers) {
        if (pageTransformers == null || pageTransformers.length == 0) {
            return;
        }
        CompositePageTransformer compositePageTransformer = new CompositePageTransformer();
        for (ViewPager2.PageTransformer pageTransformer : pageTransformers) {
            compositePageTransformer.addTransformer(pageTransformer);
        }
        viewPager.setPageTransformer(compositePageTransformer);
    }
}
