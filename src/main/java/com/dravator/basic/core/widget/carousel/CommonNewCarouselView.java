/*
 * Builds a banner carousel inside this FrameLayout. setupCarousel maps a numeric type (1000, 1001
 * or 1002) to a style object, inflates that style's layout into carouselContainer and takes a
 * CarouselView3 from it. It then wires in the style's adapter, a page callback and an optional
 * progress strip. Page events pass through OnCarouselPageChangeCallback, which forwards unwrapped
 * positions to an outside callback and, once a scroll settles, asks VideoPlayController to lay a
 * video player over the current page's image. The controller's state listener changes the
 * carousel's play duration and paging as playback changes, so carousel and controller share
 * carouselView, adapter and styleResult.
 */
package com.dravator.basic.core.widget.carousel;

import app.util.CommonUtils;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYStateUiListener;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;
import com.dravator.basic.common.service.TtsService;
import com.dravator.basic.core.AppThemeUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.ResourceStrings;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.core.widget.media.CoverVideoPlayer;
import com.dravator.basic.core.widget.media.XYVideoManager;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.CarouselData;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.utils.ConfigUtils;
import com.dravator.basic.dao.utils.SiteUtil;
import com.dravator.carousel.CarouselView3;
import com.dravator.carousel.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用新轮播图框架。
 * <p>按选中样式的 {@code type}（济云/暖融融/松江）创建轮播图，并统一处理标题、指示器、进度条与视频自动播放，
 * 业务侧通过 {@link #setupCarousel} 使用。</p>
 */
public class CommonNewCarouselView<T extends CarouselData> extends FrameLayout
        implements OnItemClickListener<T> {

    /**
     * Starting value for the page callback's selectedPosition, used until the first
     * onPageSelected.
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * Host for the inflated style layout; emptied on every rebuild.
     */
    public final FrameLayout carouselContainer;
    /**
     * Background view; its colour or gradient is set again on each setupCarousel call.
     */
    public final View containerView;
    public final FrameLayout floatContainer;

    /**
     * adapter, carouselView and progressRecyclerView are assigned together, after the rebuild
     * branch passes its checks, and stay null until the first non-empty setupCarousel.
     */
    public BaseCommonNewCarouselAdapter adapter;
    public CarouselView3 carouselView;
    public ProgressRecyclerView progressRecyclerView;
    /**
     * Last list passed to setupCarousel; attachVideo reads items from it by unwrapped position.
     */
    public List dataList;

    /**
     * Starts at -1, so the first setupCarousel always rebuilds. It then holds the style's
     * getItemType() value, which must be at least 1, and is compared with the incoming type to
     * choose between rebuild and refresh.
     */
    public int styleType = -1;
    /**
     * When set, onItemClick hands every click to this listener instead of opening a news detail.
     */
    public OnItemClickListener itemClickListener;
    /**
     * Outside listener; it receives unwrapped positions from the internal page callback and is
     * read at event time, so it can be set before or after setupCarousel.
     */
    public ViewPager2.OnPageChangeCallback pageChangeCallback;
    public int originalBannerHeight;
    /**
     * Filled by the style's onBindItem. Its recyclerView switches progress-strip mode on, its
     * loading flag gates the indicators and its position goes to bindCarousel.
     */
    public BaseCommonNewCarouselStyle.Result styleResult;
    /**
     * Created once in the constructor and reused across rebuilds, so at most one video player is
     * tracked for this view.
     */
    public final VideoPlayController videoPlayController;

    public CommonNewCarouselView(@NonNull Context context) {
        this(context, null);
    }

    public CommonNewCarouselView(@NonNull Context context,
                                 @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonNewCarouselView(@NonNull Context context,
                                 @Nullable AttributeSet attrs,
                                 int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this view as root attaches the layout's children directly, so the
        // findViewById calls below search them.
        View.inflate(context, R.layout.layout_news_header_carousel, this);
        containerView = findViewById(R.id.carousel_container);
        carouselContainer = findViewById(R.id.carouselContainer);
        // When list style 2 is active the background is transparent here; otherwise the layout's
        // own background stays until setupCarousel sets one.
        if (AppThemeUtils.getListStyle2() == 2) {
            containerView.setBackgroundColor(Color.TRANSPARENT);
        }
        // The layout's bottom title/number indicator and rlTitleStyleSix views are hidden if
        // present; setupCarousel hides them again on every call.
        View bottomTitleNumIndicator = findViewById(R.id.bottom_title_num_indicator);
        if (bottomTitleNumIndicator != null) {
            bottomTitleNumIndicator.setVisibility(GONE);
        }
        View rlTitleStyleSix = findViewById(R.id.rlTitleStyleSix);
        if (rlTitleStyleSix != null) {
            rlTitleStyleSix.setVisibility(GONE);
        }
        floatContainer = findViewById(R.id.carousel_float);
        videoPlayController = new VideoPlayController<T>(context, this);
    }

    /**
     * 按样式 type 设置轮播数据；样式未变时只刷新数据，否则重建轮播图。数据为空时隐藏。
     */
    public final void setupCarousel(@NonNull Context context, List<T> list, int type, int listStyle1, @Nullable ChannelBean channelBean) {
        // A null or empty list hides the view and returns before the type check, so an empty list
        // with any type just hides.
        if (list == null || list.isEmpty()) {
            setVisibility(GONE);
            return;
        } else if (type < 1000) {
            // Types below 1000 are rejected outright, for example type 5 throws
            // IllegalArgumentException with the type in the message.
            throw new IllegalArgumentException(ResourceStrings.getString(type, "新轮播图框架不支持旧样式 type="));
        }
        setVisibility(VISIBLE);
        dataList = list;
        // Rebuild when the stored item type differs from the incoming type, or when no style has
        // been bound yet; otherwise only the data is swapped.
        if (styleType != type || styleResult == null || carouselView == null) {
            // The video is released and auto-play stopped before the old views are removed, so
            // neither the player nor the timer keeps acting on the discarded layout.
            videoPlayController.releaseVideo();
            if (carouselView != null) {
                carouselView.stopAutoPlay();
            }
            carouselContainer.removeAllViews();
            View bottomTitleNumIndicator = findViewById(R.id.bottom_title_num_indicator);
            if (bottomTitleNumIndicator != null) {
                bottomTitleNumIndicator.setVisibility(GONE);
            }
            View rlTitleStyleSix = findViewById(R.id.rlTitleStyleSix);
            if (rlTitleStyleSix != null) {
                rlTitleStyleSix.setVisibility(GONE);
            }
            // Per-style state is cleared so hasProgressView() and the progress strip no longer
            // refer to the previous style while the new one is built.
            progressRecyclerView = null;
            styleResult = null;
            originalBannerHeight = 0;

            if (AppThemeUtils.getListStyle2() == 2) {
                containerView.setBackgroundColor(Color.TRANSPARENT);
            } else {
                containerView.setBackgroundResource(R.color.login_register_bg);
            }
			// 创建新的 个性化轮播图样式类
            BaseCommonNewCarouselStyle style;
            // Maps the type to a style class: 1000, 1001 or 1002. Any other type of 1000 or above
            // throws IllegalArgumentException.
            switch (type) {
                case 1000:
                    style = new JiYunHomeCommonNewCarouselStyle<>();
                    break;
                case 1001:
                    style = new NuanRongRongCommonNewCarouselStyle<>();
                    break;
                case 1002:
                    style = new SongJiangHomeCommonNewCarouselStyle<>();
                    break;
                default:
                    throw new IllegalArgumentException(ResourceStrings.getString(type, "未注册的新轮播图样式 type="));
            }
			// 创建 个性化轮播图样式实例的外壳
            BaseCommonNewCarouselStyle.StyleContext styleContext =
                    new BaseCommonNewCarouselStyle.StyleContext<>(context, carouselContainer, containerView, list);
			// 新建 个性化轮播图样式实例
            View carouselLayout = LayoutInflater.from(context).inflate(style.getDisplayLimit(), carouselContainer);
			// 拿到CarouselView3
            int carouselViewId = style.getLayoutRes();
            View foundView = carouselLayout.findViewById(carouselViewId);
            if (foundView == null) {
                throw new IllegalStateException(ResourceStrings.getString(carouselViewId, "轮播图样式布局缺少必要 View，id="));
            }
			CarouselView3 newCarouselView = (CarouselView3) foundView;
			// 设置该CarouselView3 的 Page
            BaseCommonNewCarouselAdapter newAdapter = style.createAdapter(styleContext);
            newCarouselView.setPages(newAdapter);
			// 配置个性化轮播控件
            style.configureView(styleContext, newCarouselView);

            int styleType = style.getItemType();

            BaseCommonNewCarouselStyle.Result result = new BaseCommonNewCarouselStyle.Result<>();
            // Default position, passed on to bindCarousel unless onBindItem overwrites it.
            result.position = 48;

			// 绑定个性化外部xml
            style.onBindItem(styleContext, carouselLayout, result);

            // Checked after onBindItem, so an item type below 1 throws before any field is
            // assigned.
            if (styleType < 1) {
                throw new IllegalStateException("轮播图样式 type 必须先在 CommonCarouselTypes 注册。");
            }

            this.styleResult = result;
            this.styleType = styleType;
            this.carouselView = newCarouselView;
            this.adapter = newAdapter;
            this.progressRecyclerView = result.recyclerView;


            // Routes the adapter's clicks through onItemClick, so the outside listener or the
            // default navigation can handle them.
            adapter.itemClickListener = this;

			// 添加轮播图监听事件
            carouselView.addPageChangeCallback(new OnCarouselPageChangeCallback());
            // ViewPager2's first child is its internal RecyclerView. Nested scrolling is turned
            // off there, and the pager is kept out of accessibility.
            ViewPager2 viewPager = carouselView.findViewById(R.id.viewPager2_carousel);
            if (viewPager != null && viewPager.getChildCount() != 0) {
                RecyclerView recyclerView = (RecyclerView) viewPager.getChildAt(0);
                recyclerView.setNestedScrollingEnabled(false);
                viewPager.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
            }
        } else {
            // 样式未变，只刷新数据
            adapter.setItems(list);
            carouselView.setPages(adapter);
        }
        View bottomTitleNumIndicator = findViewById(R.id.bottom_title_num_indicator);
        if (bottomTitleNumIndicator != null) {
            bottomTitleNumIndicator.setVisibility(GONE);
        }
        View rlTitleStyleSix = findViewById(R.id.rlTitleStyleSix);
        if (rlTitleStyleSix != null) {
            rlTitleStyleSix.setVisibility(GONE);
        }
        // In progress mode the strip is shown and bound to the item count, the carousel and the
        // style's position.
        if (hasProgressView() && progressRecyclerView != null) {
            progressRecyclerView.setVisibility(View.VISIBLE);
            progressRecyclerView.bindCarousel(list.size(), carouselView, styleResult.position);
        }
		// 设置carouselView指示器可见性
        if (styleResult != null && styleResult.loading) {
            carouselView.setIndicatorsVisibility(list.size() > 1 ? View.VISIBLE : View.GONE);
        } else {
            carouselView.setIndicatorsVisibility(View.GONE);
        }

        // With one item there is nothing to page through: looping is turned off and the progress
        // strip is hidden.
        if (list.size() == 1) {
			// 单张图片不需要滚动，关闭无限循环
            carouselView.setInfinite(false);
			// 因为只有一张，就不需要小点点。
            if (hasProgressView() && progressRecyclerView != null) {
                progressRecyclerView.setVisibility(View.GONE);
            }
        } else {
            // Auto-play starts only when accessibility services are off and the style has no
            // progress strip; looping is enabled either way.
            boolean isAccessibilityOn = getContext() != null
                    && ((AccessibilityManager) getContext().getSystemService(Context.ACCESSIBILITY_SERVICE))
                    .isEnabled();
            // 无障碍打开，不进行轮播
            if (!isAccessibilityOn && !hasProgressView()) {
                carouselView.startAutoPlay();
            }
            // 轮播图无限循环
            carouselView.setInfinite(true);
        }

        // Posted so the update runs after the carousel has been laid out; the undefined
        // orientation marks that it did not come from a configuration change.
        carouselView.post(new CarouselUpdateTask(this, Configuration.ORIENTATION_UNDEFINED));

        // For this site variant a top-to-bottom gradient replaces any earlier background: festive
        // red, or else the theme colour, fading to white. Color.parseColor throws
        // IllegalArgumentException if the theme colour string cannot be parsed.
        if (SiteUtil.isSiteVariant12()) {
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[]{Color.parseColor((AppThemeInstance.getInstance().isFestive() || ConfigUtils.isNewFestive()) ? "#df2717" : AppThemeInstance.getInstance().getThemeColor())
                            , Color.parseColor("#FFFFFF")});
            containerView.setBackground(gradientDrawable);
        }
    }

    private void setupImageIndicator(List<T> list) {
        List<String> lists = new ArrayList<>();
        for (T newsItem : list) {
            lists.add(newsItem.getCarouselImg());
        }
        throw null;
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (carouselView != null) {
            if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                carouselView.post(new CarouselUpdateTask(this, newConfig.orientation));
            } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                carouselView.post(new CarouselUpdateTask(this, newConfig.orientation));
            }
        }
    }

    /**
     * In progress mode the strip's selected item is redrawn with payload 666 and auto-play is left
     * alone. Otherwise auto-play restarts with duration 5000, the same value the video listener
     * restores after playback stops.
     */
    public final void restartCarousel() {
        if (hasProgressView() && progressRecyclerView != null) {
            ProgressRecyclerView progressRecyclerView = this.progressRecyclerView;
            if (progressRecyclerView.adapter != null) {
                progressRecyclerView.adapter.notifyItemChanged(progressRecyclerView.selectedPosition, 666);
            }
            return;
        }
        if (carouselView != null) {
            carouselView.stopAutoPlay();
            carouselView.setPlayDuration(5000);
            carouselView.startAutoPlay();
        }
    }

    /**
     * Stops the progress animation by clearing its flag and removing its pending runnable, stops
     * auto-play if it is running, and drops any video player.
     */
    public final void pauseCarousel() {
        if (hasProgressView() && progressRecyclerView != null && progressRecyclerView.adapter != null) {
            ProgressRecyclerView.ProgressAdapter adapter = progressRecyclerView.adapter;
            adapter.animating = false;
            progressRecyclerView.recyclerView.removeCallbacks(adapter.progressRunnable);
        }
        if (carouselView != null && carouselView.isPlaying) {
            carouselView.stopAutoPlay();
        }
        videoPlayController.releaseVideo();
    }

    /**
     * Bridges ViewPager2 events to the carousel's own logic and to the outside pageChangeCallback,
     * converting raw pager indexes with adapter.getRealPosition.
     */
    public class OnCarouselPageChangeCallback extends ViewPager2.OnPageChangeCallback {
        public final CommonNewCarouselView<T> outer = CommonNewCarouselView.this;

        /**
         * Holds the raw pager index, not the unwrapped one; attachVideo applies getRealPosition
         * itself.
         */
        public int selectedPosition = DEFAULT_INDEX;

        @Override
        public final void onPageSelected(int index) {
            selectedPosition = index;
            int realIndex = adapter.getRealPosition(index);
            if (carouselView != null) {
                if (videoPlayController.coverVideoPlayer != null
                        && videoPlayController.coverVideoPlayer.isInPlayingState() && !hasProgressView()) {
                    restartCarousel();
                }
                videoPlayController.releaseVideo();
                if (pageChangeCallback != null) {
                    pageChangeCallback.onPageSelected(realIndex);
                }
            }
            if (progressRecyclerView != null && hasProgressView()) {
                Runnable pageSelectRunnable = new PageSelectRunnable(this, realIndex);
                carouselView.postDelayed(pageSelectRunnable, 500L);
            }
        }

        @Override
        public final void onPageScrolled(int index, float offset, int offsetPxl) {
            if (pageChangeCallback != null) {
                pageChangeCallback.onPageScrolled(adapter.getRealPosition(index), offset, offsetPxl);
            }
        }

        @Override
        public final void onPageScrollStateChanged(int state) {
            if (state == ViewPager2.SCROLL_STATE_IDLE && carouselView != null) {
                ViewPager2 viewPager = carouselView.findViewById(R.id.viewPager2_carousel);
                videoPlayController.attachVideo(viewPager, selectedPosition, adapter, dataList);
            }
            if (pageChangeCallback != null) {
                pageChangeCallback.onPageScrollStateChanged(state);
            }
        }
    }

    /**
     * Progress mode means the style supplied a recyclerView in its Result; this test gates
     * auto-play, restarts and video handling throughout.
     */
    public final boolean hasProgressView() {
        return styleResult != null && styleResult.recyclerView != null;
    }

    @Override
    public final void onItemClick(T item, int position) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(item, position);
            return;
        }
        if (item instanceof NewsItemBean) {
            ARouterUtils.openNewsDetail(getContext(), (NewsItemBean) item, null);
        }
    }

    /**
     * 对外提供{@link CarouselView3}，用于处理状态
     */
    @Nullable
    public CarouselView3 getCarouselView() {
        return carouselView;
    }

    public void setOnItemClickListener(OnItemClickListener<T> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        this.pageChangeCallback = callback;
    }

    public void setOriginalBannerHeight(int originalBannerHeight) {
        this.originalBannerHeight = originalBannerHeight;
    }

    /**
     * Manages the single overlay CoverVideoPlayer for the current page: attachVideo creates it,
     * stateListener reacts to its playback states and releaseVideo tears it down.
     */
    public static class VideoPlayController<E extends CarouselData> {
        public final CommonNewCarouselView owner;
        public final Context context;
        @Nullable
        public CoverVideoPlayer coverVideoPlayer;
        @Nullable
        public TtsService ttsService;

        /**
         * Starts playback by clicking the player's start button; posted 1000 ms after attach and
         * removed by releaseVideo.
         */
        public final Runnable startClickRunnable = new Runnable() {
            @Override
            public void run() {
                if (coverVideoPlayer != null) {
                    coverVideoPlayer.getStartButton().performClick();
                }
            }
        };
        public final GSYStateUiListener stateListener = new GSYStateUiListener() {
            @Override
            public void onStateChanged(int state) {
                // Acts only while a player, carousel and adapter all exist.
                GSYVideoView videoView = coverVideoPlayer;
                if (videoView != null && owner.carouselView != null && owner.adapter != null) {
                    switch (state) {
                        // In state 2, outside progress mode, the play duration becomes
                        // Integer.MAX_VALUE so the carousel does not page while the video plays.
                        // The item is redrawn with payload 1.
                        case 2:
                            if (!owner.hasProgressView()) {
                                owner.carouselView.stopAutoPlay();
                                owner.carouselView.setPlayDuration(Integer.MAX_VALUE);
                                owner.carouselView.startAutoPlay();
                            }
                            owner.adapter.notifyItemChanged(coverVideoPlayer.getPlayPosition(), 1);
                            break;
                        case 5:
                        case 6:
                        case 7:
                            // The position is read before releaseVideo nulls the player. States 5,
                            // 6 and 7 release the player in progress mode; otherwise they restore
                            // duration 5000 and move to the next page. Either way the item is
                            // redrawn with payload 0.
                            int position = videoView.getPlayPosition();
                            if (owner.hasProgressView()) {
                                releaseVideo();
                            } else {
                                owner.carouselView.stopAutoPlay();
                                owner.carouselView.setPlayDuration(5000);
                                owner.carouselView.startAutoPlay();
                                owner.carouselView.nextPage();
                            }
                            owner.adapter.notifyItemChanged(position, 0);
                            break;
                        default:
                            // 无操作
                            break;
                    }
                }
            }
        };

        public VideoPlayController(Context context, CommonNewCarouselView owner) {
            this.context = context;
            this.owner = owner;
        }

        /**
         * 在当前页的图片上方挂载视频播放器并延时自动播放。
         */
        public final void attachVideo(ViewPager2 viewPager, final int realPosition, BaseCommonNewCarouselAdapter adapter, List list) {
            // Returns without action when the pager has no children, or when the adapter or list
            // is missing or empty.
            if (viewPager == null || viewPager.getChildCount() == 0
                    || adapter == null || list == null || list.isEmpty()) {
                return;
            }
            // The raw pager index is unwrapped and must fall within the list; an out-of-range
            // position does nothing.
            int adapterPosition = adapter.getRealPosition(realPosition);
            if (adapterPosition >= 0 && adapterPosition < list.size()) {
                final CarouselData newsItem = (CarouselData) list.get(adapterPosition);
                String img = newsItem.getCarouselImg();
                String video = newsItem.getCarouselVideo();
                // No player is removed or created while either video manager is already playing, so
                // a video still playing on the page the scroll settled on stays.
                if (XYVideoManager.instance().isPlaying() || GSYVideoManager.instance().isPlaying()) {
                    return;
                }
                // Player containers in visible pager children are emptied, so no earlier overlay
                // remains on the pages.
                for (int i = 0; i < viewPager.getChildCount(); i++) {
                    View child = viewPager.getChildAt(i);
                    if (child.getVisibility() == VISIBLE) {
                        ViewGroup container = child.findViewWithTag("dynamic_video_container");
                        if (container != null) {
                            container.removeAllViews();
                        }
                    }
                }

                // When an audio player exists and the TTS service reports state 1, no video is
                // attached.
                if (XYVideoManager.instance().getAudioPlayer() != null) {
                    if (ttsService == null) {
                        ttsService = CommonUtils.findProvider(TtsService.class);
                    }
                    if (ttsService != null && ttsService.getState() == 1) {
                        return;
                    }
                }

                // Items without a video URL stop here, after the old overlays have been cleared.
                if (!TextUtils.isEmpty(video)) {
                    RecyclerView recyclerView = (RecyclerView) viewPager.getChildAt(0);
                    int currentItem = viewPager.getCurrentItem();
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    ViewGroup container = null;
                    if (layoutManager != null) {
                        // The current page's view is found through the pager's internal
                        // RecyclerView; it must contain R.id.ivImg, whose parent hosts the
                        // overlay.
                        View view = layoutManager.findViewByPosition(currentItem);
                        if (view instanceof ViewGroup) {
                            View ivImg = ((ViewGroup) view).findViewById(R.id.ivImg);
                            if (ivImg != null) {
                                ViewGroup parent = (ViewGroup) ivImg.getParent();
                                if (parent != null) {
                                    // An existing tagged container on this page is reused rather
                                    // than duplicated.
                                    container = parent.findViewWithTag("dynamic_video_container");
                                    if (container == null) {
                                        container = new FrameLayout(context);
                                        container.setTag("dynamic_video_container");
                                        container.setId(View.generateViewId());
                                        ViewGroup.LayoutParams originalParams = ivImg.getLayoutParams();
                                        ViewGroup.LayoutParams newParams = null;
                                        // Layout params are chosen by parent type so the container
                                        // covers ivImg. ConstraintLayout uses 0×0, which means
                                        // match-constraints, pinned to all four of ivImg's edges.
                                        // RelativeLayout uses MATCH_PARENT aligned to ivImg's
                                        // edges. FrameLayout params copy size, gravity and
                                        // margins; any other parent copies width and height only.
                                        if (parent instanceof ConstraintLayout) {
                                            ConstraintLayout.LayoutParams constraintLayoutParams =
                                                    new ConstraintLayout.LayoutParams(0, 0);
                                            constraintLayoutParams.topToTop = ivImg.getId();
                                            constraintLayoutParams.bottomToBottom = ivImg.getId();
                                            constraintLayoutParams.startToStart = ivImg.getId();
                                            constraintLayoutParams.endToEnd = ivImg.getId();
                                            newParams = constraintLayoutParams;
                                        } else if (parent instanceof RelativeLayout) {
                                            RelativeLayout.LayoutParams relativeLayoutParams =
                                                    new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                                                            RelativeLayout.LayoutParams.MATCH_PARENT);
                                            relativeLayoutParams.addRule(RelativeLayout.ALIGN_TOP, ivImg.getId());
                                            relativeLayoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, ivImg.getId());
                                            relativeLayoutParams.addRule(RelativeLayout.ALIGN_LEFT, ivImg.getId());
                                            relativeLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT, ivImg.getId());
                                            newParams = relativeLayoutParams;
                                        } else if (originalParams instanceof FrameLayout.LayoutParams) {
                                            FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(
                                                    originalParams.width,
                                                    originalParams.height);
                                            FrameLayout.LayoutParams oldParams = (FrameLayout.LayoutParams) originalParams;
                                            frameParams.gravity = oldParams.gravity;
                                            frameParams.leftMargin = oldParams.leftMargin;
                                            frameParams.topMargin = oldParams.topMargin;
                                            frameParams.rightMargin = oldParams.rightMargin;
                                            frameParams.bottomMargin = oldParams.bottomMargin;
                                            newParams = frameParams;
                                        } else {
                                            newParams = new ViewGroup.LayoutParams(
                                                    originalParams.width,
                                                    originalParams.height);
                                        }
                                        // Inserted just after ivImg in drawing order, so the video
                                        // sits above the image.
                                        int ivIndex = parent.indexOfChild(ivImg);
                                        parent.addView(container, ivIndex + 1, newParams);
                                    }
                                }
                            }
                        }
                    }
                    if (container != null) {
                        // A new player is created for each attach. The cover image and both click
                        // targets route to ItemClickListener with the item and its unwrapped
                        // position; playback begins through the delayed start click.
                        coverVideoPlayer = new CoverVideoPlayer(context);
                        container.addView(coverVideoPlayer);

                        coverVideoPlayer.loadCoverImage(context, img);
                        coverVideoPlayer.getThumbImage().setOnClickListener(new ItemClickListener(this, newsItem, adapterPosition));
                        coverVideoPlayer.getSurface_container().setOnClickListener(
                                new ItemClickListener(this, newsItem, adapterPosition));

                        coverVideoPlayer.setUpLazy(video, true, null, null, "");
                        coverVideoPlayer.setGSYStateUiListener(stateListener);
                        coverVideoPlayer.postDelayed(startClickRunnable, 1000L);
                    }
                }
            }
        }

        public final void releaseVideo() {
            if (coverVideoPlayer != null) {
                // The pending start is removed and the listener detached first, so state changes
                // caused by release() never reach stateListener. The player is then removed from
                // its parent and the field cleared, which makes repeated calls harmless.
                coverVideoPlayer.removeCallbacks(startClickRunnable);
                coverVideoPlayer.setGSYStateUiListener(null);
                if (coverVideoPlayer.isInPlayingState()) {
                    coverVideoPlayer.release();
                }
                if (coverVideoPlayer.getParent() instanceof ViewGroup) {
                    ViewGroup parent = (ViewGroup) coverVideoPlayer.getParent();
                    parent.removeView(coverVideoPlayer);
                }
                coverVideoPlayer = null;
            }
        }
    }
}
