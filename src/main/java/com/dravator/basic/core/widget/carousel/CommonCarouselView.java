/*
 * Shows a list of CarouselData items as a paged banner whose layout, page adapter, indicators and
 * extras are chosen by an integer type passed to bindCarousel. bindCarousel either refreshes the
 * items of the existing carousel when the type is unchanged, or removes the old layout from
 * carouselContainer, builds a new one and attaches an OnCarouselPageChangeCallback to the pager.
 * Page changes flow through updatePageIndicator, which releases any cover video, updates the type
 * 1 number or the type 6 title overlay and passes the list index to an outside callback. When
 * scrolling settles, playCoverVideo puts a CoverVideoPlayer into the current page, and that
 * player's stateListener stretches or restores the auto-advance interval. carouselType, dataList,
 * carouselAdapter and coverVideoPlayer are shared by all of these paths, and carouselView and
 * carouselAdapter are assigned in this class only by bindCarousel with non-empty data, so it must
 * run before the other methods can do useful work.
 */
package com.dravator.basic.core.widget.carousel;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.SizeUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYStateUiListener;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;
import com.dravator.basic.common.service.TtsService;
import com.dravator.basic.common.utils.DeviceUtils;
import com.dravator.basic.common.utils.ImageLoaderUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.AppThemeUtils;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.core.utils.SystemBarUtils;
import com.dravator.basic.core.widget.media.CoverVideoPlayer;
import com.dravator.basic.core.widget.media.XYVideoManager;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.AppConfigBoolean;
import com.dravator.basic.dao.AppConfigHas;
import com.dravator.basic.dao.AppConfigString;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.CarouselData;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.utils.ConfigUtils;
import com.dravator.basic.dao.utils.SiteUtil;
import com.dravator.carousel.Carousel3Adapter;
import com.dravator.carousel.CarouselView3;
import com.dravator.carousel.OnItemClickListener;

import util.RouterUtils;

import java.util.ArrayList;
import java.util.List;

public class CommonCarouselView<T extends CarouselData> extends FrameLayout implements OnItemClickListener<T> {

    /**
     * The pager of the current type's layout. It is null until the first bindCarousel with
     * non-empty data and is replaced each time the type changes.
     */
    public CarouselView3 carouselView;
    /**
     * Built per type in bindCarousel. Pager positions are always passed through its
     * getRealPosition before they are used to index dataList.
     */
    public Carousel3Adapter<T> carouselAdapter;
    /**
     * Starts at -1 so the first bind never takes the reuse path. After a rebuild it holds the
     * requested type raised to at least 1, and hasProgressIndicator and updatePageIndicator read
     * this field rather than the argument.
     */
    public int carouselType = -1;
    /**
     * Assigned only for types 9, 107, 1000 and 111 and not cleared when another type is built, so
     * code that uses it also checks hasProgressIndicator.
     */
    public ProgressRecyclerView progressView;
    /**
     * Outside listener. onPageSelected and onPageScrolled receive list indices here, while
     * onPageScrollStateChanged receives the raw pager state.
     */
    public ViewPager2.OnPageChangeCallback pageChangeCallback;
    public final FrameLayout carouselContainer;
    public final FrameLayout floatContainer;
    public final BottomTitleNumIndicator bottomIndicator;
    public final RelativeLayout titleStyleSixLayout;
    public final View titleStyleSixBg;
    public final TextView titleStyleSixText;
    public final TextView indexStyleSixText;
    /**
     * Assigned only for type 11; bindCarousel and the page callback touch it only when the type is
     * 11.
     */
    public ImageViewIndicator imageIndicator;
    /**
     * Filled lazily by getTtsService.
     */
    public TtsService ttsService;

    public static final int DEFAULT_STATE = GSYVideoView.CURRENT_STATE_NORMAL;
    /**
     * The list from the last non-empty bindCarousel. It is raw, so its elements are cast to
     * CarouselData wherever they are read.
     */
    public List dataList;
    /**
     * When set, it takes every item click and the default news-detail navigation in onItemClick is
     * skipped.
     */
    public OnItemClickListener<T> onItemClickListener;
    /**
     * The player most recently built by playCoverVideo. releaseCoverVideo detaches it but leaves
     * the field set, so the null checks that read it still see the last player.
     */
    public CoverVideoPlayer coverVideoPlayer;

    /**
     * Posted 1000 ms after a player is created and removed again by releaseCoverVideo. It starts
     * playback by clicking the player's start button, and does nothing if no player exists.
     */
    public final Runnable autoPlayRunnable = new Runnable() {
        @Override
        public void run() {
            if (null == coverVideoPlayer) {
                return;
            }
            coverVideoPlayer.getStartButton().performClick();
        }
    };

    /**
     * On playing, types without a progress bar get an auto-advance interval of Integer.MAX_VALUE,
     * so the pager holds the video page. On pause, completion or error, progress types drop the
     * video, while the others go back to a 5000 ms interval and move to the next page. The item at
     * the player's adapter position is notified with payload 1 for playing and 0 otherwise.
     */
    public final GSYStateUiListener stateListener = new GSYStateUiListener() {
        @Override
        public void onStateChanged(int state) {
            if (carouselView == null) {
                return;
            }
            if (state == GSYVideoView.CURRENT_STATE_PLAYING) {
                if (!hasProgressIndicator()) {
                    carouselView.stopAutoPlay();
                    // Restarting autoplay is needed for the new duration to take effect on the
                    // running timer.
                    carouselView.setPlayDuration(Integer.MAX_VALUE);
                    carouselView.startAutoPlay();
                }
                carouselAdapter.notifyItemChanged(coverVideoPlayer.getPlayPosition(), 1);
            } else if (state == GSYVideoView.CURRENT_STATE_PAUSE
                    || state == GSYVideoView.CURRENT_STATE_AUTO_COMPLETE
                    || state == GSYVideoView.CURRENT_STATE_ERROR) {
                if (hasProgressIndicator()) {
                    releaseCoverVideo();
                } else {
                    carouselView.stopAutoPlay();
                    carouselView.setPlayDuration(5000);
                    carouselView.startAutoPlay();
                    // Advances immediately instead of waiting a full 5000 ms after the video ends.
                    carouselView.nextPage();
                }
                carouselAdapter.notifyItemChanged(coverVideoPlayer.getPlayPosition(), 0);
            }
        }
    };
    /**
     * 0 means the height is not yet known; adjustBannerHeight then takes the measured height of
     * the carousel as the baseline.
     */
    public int originalBannerHeight = 0;

    public CommonCarouselView(@NonNull Context context) {
        this(context, null);
    }

    public CommonCarouselView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates the header frame into this view and looks up the fixed children, which must happen
     * here because those fields are final. With list style 2 the frame and bottom indicator
     * backgrounds are cleared to transparent.
     */
    public CommonCarouselView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(context, R.layout.layout_news_header_carousel, this);
        carouselContainer = findViewById(R.id.carouselContainer);
        bottomIndicator = findViewById(R.id.bottom_title_num_indicator);

        if (AppThemeUtils.getListStyle2() == 2) {
            findViewById(R.id.carousel_container).setBackgroundColor(0);
            bottomIndicator.setIndicatorBackground(0);
        }
        titleStyleSixLayout = findViewById(R.id.rlTitleStyleSix);
        titleStyleSixBg = findViewById(R.id.vTitleStyleSixBg);
        titleStyleSixText = findViewById(R.id.tvTitleStyleSix);
        indexStyleSixText = findViewById(R.id.tvIndexStyleSix);
        floatContainer = findViewById(R.id.carousel_float);
    }

    /**
     * Used to keep the carousel from auto-advancing while an accessibility service is on. A null
     * context counts as disabled.
     */
    private static boolean isAccessibilityEnabled(Context context) {
        if (null == context) {
            return false;
        }

        AccessibilityManager accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        return accessibilityManager.isEnabled();
    }

    /**
     * Returns one title per item, in list order, so index i of the result matches item i of the
     * pager.
     */
    private List<String> carouselTitles(List<T> d) {
        List<String> titles = new ArrayList<>();
        for (T carouselDatum : d) {
            titles.add(carouselDatum.getCarouselTitle());
        }
        return titles;
    }

    /**
     * Same mapping as carouselTitles, but for image URLs, which feed the type 11 thumbnail strip.
     */
    private List<String> carouselImgs(List<T> d) {
        List<String> imgs = new ArrayList<>();
        for (T carouselDatum : d) {
            imgs.add(carouselDatum.getCarouselImg());
        }
        return imgs;
    }

    /**
     * Passes a null channel, which only type 112 reads; that type then falls back to the
     * configured background image.
     */
    public void bindCarouselDefault(Context context, List<T> carouselData, int carouselType, int color) {
        bindCarousel(context, carouselData, carouselType, color, null);
    }

    /**
     * Uses color 0 (fully transparent) for the indicator colors that types 3, 5, 7 and the default
     * type take from this argument.
     */
    public void bindCarouselSimple(Context context, List<T> carouselData, int carouselType) {
        bindCarouselDefault(context, carouselData, carouselType, 0);
    }

    /**
     * Empty. It is nested here so the inherited type constants can be reached through this class.
     */
    public interface CarouselTypes extends com.dravator.basic.dao.constants.CarouselTypes {

    }

    /**
     * A null or empty list only hides this view (GONE) and leaves the previous carousel, its type
     * and its data in place. Inside this method carouselType is the argument, which shadows the
     * field, so the switch and the checks after it see the unclamped value. Example: with type 0
     * the default layout is built, the field becomes 1, and the next call with 0 rebuilds again
     * because 1 differs from 0.
     */
    public void bindCarousel(Context context, List<T> carouselData, int carouselType, int color, ChannelBean channelBean) {
        if (null != carouselData && !carouselData.isEmpty()) {
            setVisibility(View.VISIBLE);
            this.dataList = carouselData;

            // Reuse path when the type has not changed: only the adapter items, the bottom titles,
            // the thumbnails and, for progress types, the progress bar are refreshed. Everything
            // else configured inside the switch below keeps its earlier state.
            if (this.carouselType == carouselType && carouselView != null) {
                // setPages is called again so the pager picks up the changed item count.
                carouselAdapter.setItems(carouselData);
                carouselView.setPages(carouselAdapter);
                if (carouselAdapter instanceof TopImageBottomTitleCarouselCreator) {
                    bottomIndicator.setDataList(carouselTitles(carouselData));
                }
                if (carouselType == 11 && imageIndicator != null) {
                    imageIndicator.setImageUrlList(carouselImgs(carouselData));
                }

                if (hasProgressIndicator()) {
                    if (progressView != null) {
                        // The bar is rebound with the new item count, so its segment count follows
                        // the list size.
                        progressView.bindCarousel(carouselData.size(), carouselView, carouselType == 107 ||
                                carouselType == 111 ? 32 : 48);
                    }
                }
            } else {
                // Zero and negative types are stored as 1, so updatePageIndicator treats them like
                // type 1 and writes page numbers into the bottom indicator.
                this.carouselType = carouselType < 1 ? 1 : carouselType;

                if (carouselView != null) {
                    carouselView.stopAutoPlay();
                    // Walks up from the pager to the child of carouselContainer that holds it, so
                    // the whole inflated layout of the old type is removed and not just the pager.
                    View oldRoot = carouselView;
                    while (oldRoot.getParent() instanceof View && oldRoot.getParent() != carouselContainer) {
                        oldRoot = (View) oldRoot.getParent();
                    }
                    carouselContainer.removeView(oldRoot);
                }

                // Every case inflates with carouselContainer as root. The layout is attached, and
                // the returned view is carouselContainer itself, so each findViewById searches the
                // whole container. This works only because the old layout was removed above.
                switch (carouselType) {
                    case 2: {
                        carouselView = LayoutInflater.from(context).inflate(R.layout.layout_news_header_carousel2, carouselContainer).findViewById(R.id.carousel);
                        carouselAdapter = new NormalCarouselCreator<T>(carouselData, true);
                        carouselView.setPages(carouselAdapter);
                        break;
                    }
                    case 3: {
                        carouselView = LayoutInflater.from(context).inflate(R.layout.layout_news_header_carousel3, carouselContainer).findViewById(R.id.carousel);
                        // List style 2 gets 12 px spacing on both sides of each page, no vertical
                        // margins and a 16:9 corner layout.
                        if (AppThemeUtils.getListStyle2() == 2) {
                            carouselView.setMarginToParent(12);
                            carouselView.setItemInterval(12);
                            carouselView.setCarouselTopMargin(0);
                            carouselView.setCarouselBottomMargin(0);
                            carouselView.setIndicatorsBottomMargin(8);
                            findViewById(R.id.carousel_container).setBackgroundColor(0);
                            carouselAdapter = new CornerCarouselCreator<T>(R.layout.layout_carousel_corner_16_9, carouselData);
                        } else {
                            carouselAdapter = new CornerCarouselCreator<>(carouselData);
                        }
                        carouselView.setPages(carouselAdapter);

                        if (SiteUtil.isSiteVariant21()) {
                            findViewById(R.id.carousel_container).setBackgroundColor(0);
                        }
                        if (SiteUtil.isSiteVariant36()) {
                            carouselView.setIndicatorsGravity(Gravity.BOTTOM | Gravity.START);
                            carouselView.setIndicatorsLeftMargin(20);
                            carouselView.setIndicatorsBottomMargin(20);
                            carouselView.setIndicatorDrawables(R.drawable.indicator_4_4_circle, R.drawable.indicator_4_12_circle);
                            // The unselected dots are opaque white and the selected dot takes the
                            // passed color.
                            carouselView.setIndicatorColors(0xFFFFFFFF, color);
                        } else if (SiteUtil.isSiteVariant46() || SiteUtil.isSiteVariant23()) {
                            carouselView.setItemInterval(16);
                            carouselView.setIndicatorsGravity(Gravity.BOTTOM | Gravity.END);
                            carouselView.setIndicatorsLeftMargin(28);
                            carouselView.setIndicatorsBottomMargin(8);
                            carouselView.setIndicatorDrawables(R.drawable.indicator_4_4_corner_1_white40, R.drawable.indicator_12_4_corner_1);
                            carouselView.setCarouselBottomMargin(0);
                            findViewById(R.id.carousel_container).setBackgroundColor(0);
                        }
                        break;
                    }
                    case 4: {
                        carouselView = LayoutInflater.from(context).inflate(R.layout.layout_news_header_carousel4, carouselContainer).findViewById(R.id.carousel);
                        carouselAdapter = new CornerCarouselCreator<>(carouselData);
                        carouselView.setPages(carouselAdapter);

                        if (SiteUtil.isSiteVariant20()) {
                            ((CornerCarouselCreator) carouselAdapter).style = 1;
                            findViewById(R.id.carousel_container).setBackgroundColor(0);
                        }
                        break;
                    }
                    case 5: {
                        carouselView = LayoutInflater.from(context).inflate(R.layout.layout_news_header_carousel5, carouselContainer).findViewById(R.id.carousel);
                        carouselAdapter = new CornerCarouselCreator<>(carouselData);
                        carouselView.setPages(carouselAdapter);
                        carouselView.setPageTransformers(new OverlayTransformer2());
                        carouselView.setIndicatorColors(Color.parseColor("#A8A8A8"), color);
                        break;
                    }
                    case 6: {
                        // The overlay starts at the first item with index 1; updatePageIndicator
                        // rewrites both texts on each later page change.
                        titleStyleSixLayout.setVisibility(VISIBLE);
                        String firstTitle = carouselData.get(0).getCarouselTitle();
                        titleStyleSixText.setText(firstTitle);
                        String indexText = context.getString(R.string.carousel_six_index, 1, carouselData.size());
                        indexStyleSixText.setText(indexText);
                        carouselView = LayoutInflater.from(context).inflate(R.layout.layout_news_header_carousel6, carouselContainer).findViewById(R.id.carousel);
                        carouselAdapter = new NormalCarouselCreator<>(carouselData, false);
                        carouselView.setPages(carouselAdapter);
                        break;
                    }
                    case 7: {
                        carouselView = LayoutInflater.from(context).inflate(R.layout.layout_news_header_carousel7, carouselContainer).findViewById(R.id.carousel);
                        carouselAdapter = new SevenCarouselCreator<>(R.layout.layout_carousel_seven, carouselData);
                        carouselView.setPages(carouselAdapter);
                        // unselected indicator: the selected color at alpha 102 (40%)
                        carouselView.setIndicatorColors((Math.min(255, Math.max(0, (int) 102.0F)) << 24) + (0xffffff & color), color);
                        break;
                    }
                    case 8: {
                        carouselView = LayoutInflater.from(context).inflate(R.layout.layout_news_header_carousel8, carouselContainer).findViewById(R.id.carousel);
                        if (SiteUtil.isSiteVariant41()) {
                            carouselView.setCarouselTopMargin(0);
                        }
                        carouselAdapter = new CornerCarouselCreator<>(carouselData);
                        ((CornerCarouselCreator) carouselAdapter).style = 1;
                        carouselView.setPages(carouselAdapter);
                        findViewById(R.id.carousel_container).setBackgroundColor(0);
                        break;
                    }
                    case 9: {
                        View v = LayoutInflater.from(context).inflate(R.layout.layout_news_header_carousel9, carouselContainer);
                        // v is carouselContainer here, so cl_container is found inside the layout
                        // just inflated; it gets 4 dp of padding above and below.
                        v.findViewById(R.id.cl_container).setPadding(0, (int) DeviceUtils.dpToPx(4), 0, (int) DeviceUtils.dpToPx(4));
                        carouselView = v.findViewById(R.id.carousel);
                        carouselAdapter = new AQTopImageCarouselCreator<>(R.layout.layout_carousel_top_img_aq, carouselData);
                        carouselView.setPages(carouselAdapter);
                        // Dots are hidden because the progress bar bound below shows the position
                        // instead.
                        carouselView.setIndicatorsVisibility(View.GONE);
                        progressView = v.findViewById(R.id.prlv_progress);
                        // The bar gets the item count and the pager so it can follow page changes;
                        // 48 is the value this type passes on both build and reuse.
                        progressView.bindCarousel(carouselData.size(), carouselView, 48);
                        findViewById(R.id.carousel_container).setBackgroundColor(0);
                        break;
                    }
                    case 10: {
                        carouselView = LayoutInflater.from(context).inflate(R.layout.layout_news_header_carousel10, carouselContainer).findViewById(R.id.carousel);
                        carouselAdapter = new CornerCarouselCreator<>(carouselData);
                        ((CornerCarouselCreator) carouselAdapter).style = 2;
                        carouselView.setPages(carouselAdapter);
                        findViewById(R.id.carousel_container).setBackgroundColor(0);
                        break;
                    }
                    case 11: {
                        View v = LayoutInflater.from(context).inflate(R.layout.layout_news_header_carousel11, carouselContainer);
                        carouselView = v.findViewById(R.id.carousel);
                        carouselAdapter = new NormalCarouselCreator<>(carouselData, false);
                        carouselView.setPages(carouselAdapter);
                        imageIndicator = v.findViewById(R.id.iv_carousel_indicator);
                        // Receives the same image list that the reuse path refreshes later.
                        imageIndicator.setImageUrlList(carouselImgs(carouselData));
                        imageIndicator.setOnClickListener(new IndicatorItemClickListener(this));
                        break;
                    }
                    case 12: {
                        carouselView = LayoutInflater.from(context).inflate(R.layout.layout_news_header_carousel106, carouselContainer).findViewById(R.id.carousel);
                        carouselAdapter = new YWHomeCarouselCreator<T>(R.layout.layout_carousel_yw_home, carouselData);
                        carouselView.setPages(carouselAdapter);
                        findViewById(R.id.carousel_container).setBackgroundColor(0);
                        break;
                    }
                    case 13: {
                        carouselView = LayoutInflater.from(context).inflate(R.layout.layout_news_header_carousel13, carouselContainer).findViewById(R.id.carousel);
                        carouselAdapter = new CornerCarousel13Creator<>(R.layout.layout_carousel_corner13, carouselData);
                        carouselView.setPages(carouselAdapter);
                        // Top margin is 0 with list style 2 and 4 otherwise.
                        if (AppThemeInstance.getInstance().getAppTheme().getListStyle() == 2) {
                            carouselView.setCarouselTopMargin(0);
                        } else {
                            carouselView.setCarouselTopMargin(4);
                        }
                        findViewById(R.id.carousel_container).setBackgroundColor(0);
                        carouselView.setIndicatorsVisibility(carouselData.size() > 1 ? View.VISIBLE : View.GONE);
                        break;
                    }
                    case 101:
                        carouselView = LayoutInflater.from(context).inflate(R.layout.layout_news_header_carousel1, carouselContainer).findViewById(R.id.carousel);
                        carouselAdapter = new JXXWHome1CarouselCreator<T>(R.layout.layout_carousel_jxxw_home_1, carouselData);
                        carouselView.setPages(carouselAdapter);
                        findViewById(R.id.carousel_container).setBackgroundColor(0);
                        break;
                    case 102:
                        carouselView = LayoutInflater.from(context).inflate(R.layout.layout_news_header_carousel102, carouselContainer).findViewById(R.id.carousel);
                        carouselAdapter = new JXXWHome2CarouselCreator<T>(R.layout.layout_carousel_jxxw_home_2, carouselData);
                        carouselView.setPages(carouselAdapter);
                        findViewById(R.id.carousel_container).setBackgroundColor(0);
                        break;
                    case 100:
                        carouselView = LayoutInflater.from(context).inflate(R.layout.layout_news_header_carousel100, carouselContainer).findViewById(R.id.carousel);
                        carouselAdapter = new ShsjHomeCarouselCreator<T>(R.layout.layout_carousel_shsj_home, carouselData);
                        carouselView.setPages(carouselAdapter);
                        findViewById(R.id.carousel_container).setBackgroundColor(0);
                        break;
                    case 106:
                        carouselView = LayoutInflater.from(context).inflate(R.layout.layout_news_header_carousel106, carouselContainer).findViewById(R.id.carousel);
                        carouselAdapter = new BHHomeCarouselCreator<T>(R.layout.layout_carousel_bh_home, carouselData);
                        carouselView.setPages(carouselAdapter);
                        findViewById(R.id.carousel_container).setBackgroundColor(0);
                        break;
                    case 108:
                        carouselView = LayoutInflater.from(context).inflate(R.layout.layout_news_header_carousel107, carouselContainer).findViewById(R.id.carousel);
                        carouselAdapter = new ZWHomeCarouselCreator<T>(R.layout.layout_carousel_zw_home, carouselData);
                        carouselView.setPages(carouselAdapter);
                        findViewById(R.id.carousel_container).setBackgroundColor(0);
                        break;
                    case 104:
                        View groupView = LayoutInflater.from(context).inflate(R.layout.layout_news_header_carousel104, carouselContainer);
                        carouselView = groupView.findViewById(R.id.carousel);
                        groupView.findViewById(R.id.iv_more).setOnClickListener(new NavigationClickListener(context, 1));
                        carouselAdapter = new GYPoliticsCarouselCreator<T>(R.layout.layout_carousel_gy_politics, carouselData);
                        carouselView.setPages(carouselAdapter);
                        carouselView.setIndicatorsVisibility(View.GONE);
                        findViewById(R.id.carousel_container).setBackgroundColor(0);
                        break;
                    case 107:
                        groupView = LayoutInflater.from(context).inflate(R.layout.layout_news_header_carousel_pzh, carouselContainer);
                        carouselView = groupView.findViewById(R.id.carousel);
                        carouselAdapter = new PZHTopImageCarouselCreator<T>(R.layout.layout_carousel_top_img_pzh, carouselData);
                        carouselView.setPages(carouselAdapter);
                        carouselView.setIndicatorsVisibility(View.GONE);
                        progressView = groupView.findViewById(R.id.prlv_progress);
                        progressView.bindCarousel(carouselData.size(), carouselView, 32);
                        findViewById(R.id.carousel_container).setBackgroundColor(0);
                        break;
                    case 1000:
                        groupView = LayoutInflater.from(context).inflate(R.layout.layout_news_header_carousel_jy, carouselContainer);
                        carouselView = groupView.findViewById(R.id.carousel);
                        carouselAdapter = new JiYunHomeCarouselCreator<T>(R.layout.layout_carousel_jiyun, carouselData);
                        carouselView.setPages(carouselAdapter);
                        carouselView.setIndicatorsVisibility(View.GONE);
                        int statusBarHeight = SystemBarUtils.getStatusBarHeight(context);
                        float titleBarHeight = context.getResources().getDimension(R.dimen.dimen49);
                        float titleBarHeight2 = context.getResources().getDimension(R.dimen.dimen40);
                        // The two title-bar dimensions are added as floats and truncated once,
                        // instead of each being truncated separately.
                        int bannerContainerHeight = (int) (titleBarHeight2 + titleBarHeight);
                        // Height is 211/375 of the screen width plus the status bar and both title
                        // bars. Example: width 1080 px, status bar 72 px and title bars of 267 px
                        // give 607.68 + 72 + 267 = 946.68, which is stored as 946 px.
                        int carouselHeight = (int) (DeviceUtils.getScreenWidth(context) * 211 / 375f + statusBarHeight + bannerContainerHeight);
                        ViewGroup.LayoutParams params = carouselView.getLayoutParams();
                        params.height = carouselHeight;
                        carouselView.setLayoutParams(params);
                        progressView = groupView.findViewById(R.id.prlv_progress);
                        progressView.bindCarousel(carouselData.size(), carouselView, 32);
                        findViewById(R.id.carousel_container).setBackgroundColor(0);
                        break;
                    case 103:
                        carouselView = LayoutInflater.from(context).inflate(R.layout.layout_news_header_carousel1, carouselContainer).findViewById(R.id.carousel);
                        carouselAdapter = new SGYHome1CarouselCreator<T>(R.layout.layout_carousel_sgy_home, carouselData);
                        carouselView.setPages(carouselAdapter);
                        findViewById(R.id.carousel_container).setBackgroundColor(0);
                        break;
                    case 111:
                        groupView = LayoutInflater.from(context).inflate(R.layout.layout_news_header_carousel_sjz, carouselContainer);
                        carouselView = groupView.findViewById(R.id.carousel);
                        TextView moreView = groupView.findViewById(R.id.tv_more);
                        // The more button is shown when the config key is missing; when the key is
                        // present, its boolean decides.
                        moreView.setVisibility((AppConfigHas.contains("carouselViewShowMoreBotton")
                                ? AppConfigBoolean.getBoolean("carouselViewShowMoreBotton") : true) ? VISIBLE : GONE);
                        moreView.setOnClickListener(new NavigationClickListener(context, 0));
                        carouselAdapter = new SJZTopImageCarouselCreator<T>(R.layout.layout_carousel_top_img_aq, carouselData);
                        carouselView.setPages(carouselAdapter);
                        carouselView.setIndicatorsVisibility(View.GONE);
                        progressView = groupView.findViewById(R.id.prlv_progress);
                        progressView.bindCarousel(carouselData.size(), carouselView, 32);
                        findViewById(R.id.carousel_container).setBackgroundColor(0);
                        break;
                    case 112:
                        groupView = LayoutInflater.from(context).inflate(R.layout.layout_news_header_carousel_bg_banner, carouselContainer);
                        carouselView = groupView.findViewById(R.id.carousel);
                        carouselAdapter = new CarouselChannelAliasBgBannerCreator<T>(R.layout.layout_carousel_channel_alias_bg_banner, carouselData);
                        carouselView.setPages(carouselAdapter);
                        carouselView.setPageTransformers(new FixedOffsetPageTransformer(SizeUtils.dp2px(50)));
                        ImageView ivBg = groupView.findViewById(R.id.iv_bg);
                        // The background image comes from the channel first. If that is null or
                        // empty it comes from the configured URL, and without that key it is an
                        // empty string, which leaves the placeholder showing.
                        String bgImg = channelBean != null ? channelBean.getBgImg() : null;
                        if (TextUtils.isEmpty(bgImg)) {
                            bgImg = AppConfigHas.contains("channelBgBannerImageUrl")
                                    ? AppConfigString.getString("channelBgBannerImageUrl") : "";
                        }
                        ImageLoaderUtils.loadRoundedImageWithPlaceholders(0, getContext(), ivBg, bgImg, R.drawable.vc_default_image_3_4, R.drawable.vc_default_image_3_4);

                        break;
                    case 113:
                        carouselView = LayoutInflater.from(context).inflate(R.layout.layout_news_header_carousel_yuncheng, carouselContainer).findViewById(R.id.carousel);
                        carouselAdapter = new YunChengCarouselCreator<T>(R.layout.layout_carousel_yun_cheng, carouselData);
                        carouselView.setPages(carouselAdapter);

                        // The outer check already rules out an empty list, so in practice the dots
                        // hide only for a single item.
                        if (carouselData.isEmpty() || carouselData.size() == 1) {
                            carouselView.setIndicatorsVisibility(View.GONE);
                        } else {
                            carouselView.setIndicatorsVisibility(View.VISIBLE);
                        }
                        break;
                    // Covers type 1, zero, negatives and every number not listed above. It is the
                    // only place in this class that makes bottomIndicator visible and fills its
                    // titles.
                    default:
                        carouselView = LayoutInflater.from(context).inflate(R.layout.layout_news_header_carousel1, carouselContainer).findViewById(R.id.carousel);
                        carouselAdapter = new TopImageBottomTitleCarouselCreator<T>(R.layout.layout_carousel_top_img_bottom_title, carouselData);
                        carouselView.setPages(carouselAdapter);
                        carouselView.setFakeDragView(bottomIndicator);
                        bottomIndicator.setVisibility(VISIBLE);
                        bottomIndicator.setIndicatorColor(color);
                        bottomIndicator.setDataList(carouselTitles(carouselData));
                        break;
                }
                // All item clicks of the new adapter go through onItemClick of this view.
                carouselAdapter.itemClickListener = this;
                // A new callback is added only on rebuild, so the reuse path does not stack
                // callbacks on the same pager.
                carouselView.addPageChangeCallback(new OnCarouselPageChangeCallback());
                ViewPager2 viewPager2 = carouselView.findViewById(R.id.viewPager2_carousel);
                // ViewPager2 keeps its pages in an internal RecyclerView as its first child, which
                // is reached here by index.
                RecyclerView recyclerView = (RecyclerView) viewPager2.getChildAt(0);
                // Keeps the pager's list out of nested scrolling with any scrolling parent.
                recyclerView.setNestedScrollingEnabled(false);
                // Pages are recycled as they move, so the tag overlay is rebound each time a page
                // view attaches and not only on the first layout.
                recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
                    @Override
                    public void onChildViewAttachedToWindow(@NonNull View view) {
                        bindTitleTag(recyclerView, view);
                    }

                    @Override
                    public void onChildViewDetachedFromWindow(@NonNull View view) {

                    }
                });
                // Covers a first page that was already attached before the listener was
                // registered.
                recyclerView.post(() -> {
                    View firstChild = recyclerView.getChildAt(0);
                    if (firstChild != null) {
                        bindTitleTag(recyclerView, firstChild);
                    }
                });
                // Hides the pager from accessibility services, which fits with auto-advance being
                // turned off while they are enabled.
                viewPager2.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
            }

            // Runs on both paths and overrides any dot visibility set in the switch. The listed
            // types show dots only with more than one item, and every other type hides them.
            if (carouselType == 2 || carouselType == 3 || carouselType == 5 || carouselType == 10 ||
                    carouselType == 102 || carouselType == 106 || carouselType == 108 ||
                    carouselType == 7 || carouselType == 8 || carouselType == 12 || carouselType == 13 ||
                    carouselType == 112 || carouselType == 113) {
                carouselView.setIndicatorsVisibility(carouselData.size() > 1 ? View.VISIBLE : View.GONE);
            } else {
                carouselView.setIndicatorsVisibility(View.GONE);
            }
            // Type 5 auto-advances and loops even with one item. Progress types never start pager
            // autoplay here, and no type does while accessibility is on.
            if (carouselData.size() > 1 || carouselType == 5) {
                if (!isAccessibilityEnabled(context) && !hasProgressIndicator()) {
                    carouselView.startAutoPlay();
                }
                carouselView.setInfinite(true);
            } else {
                carouselView.setInfinite(false);
                // With a single item, the progress bar of progress types is hidden.
                if (hasProgressIndicator()) {
                    if (progressView != null) {
                        progressView.setVisibility(View.GONE);
                    }
                }
            }

            // Posted so it runs after the new pages are laid out. It resets the indicator to the
            // first item, drops any old video and tries to start the video of adapter position 0.
            carouselView.post(() -> {
                updatePageIndicator(this, 0);

                if (carouselView == null) {
                    return;
                }
                playCoverVideo(carouselView.findViewById(R.id.viewPager2_carousel), 0);

            });
            if (SiteUtil.isSiteVariant12()) {
                // Color.parseColor throws IllegalArgumentException if the theme color string
                // cannot be parsed. The gradient runs from that color, or a fixed red in festive
                // mode, at the top to white at the bottom.
                findViewById(R.id.carousel_container).setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{Color.parseColor(AppThemeInstance.getInstance().isFestive() || ConfigUtils.isNewFestive() ? "#df2717" : AppThemeInstance.getInstance().getThemeColor()), Color.parseColor("#FFFFFF")}));
            }
        } else {
            // Hides the view only; nothing else is released.
            setVisibility(View.GONE);
        }
    }

    /**
     * Reads the field and not a bind argument, so during bindCarousel it reflects the type stored
     * by the last rebuild.
     */
    public final boolean hasProgressIndicator() {
        return carouselType == 9 || carouselType == 107 ||
                carouselType == 1000 || carouselType == 111;
    }

    /**
     * Puts a small label at the top left of a page's image showing the item's carousel tag. The
     * label is created once per item view and found again by its view tag when the view is
     * recycled. It is skipped when there is no data, when the holder has no adapter position, or
     * when the view has no ivImg with a ViewGroup parent.
     */
    public final void bindTitleTag(RecyclerView recyclerView, View item) {
        if (carouselAdapter == null || dataList == null || dataList.isEmpty()) {
            return;
        }

        RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(item);
        int adapterPosition = viewHolder.getAdapterPosition();
        // NO_POSITION appears while an adapter update is pending, and no item index can be
        // resolved then.
        if (adapterPosition == RecyclerView.NO_POSITION) {
            return;
        }

        int realPosition = carouselAdapter.getRealPosition(adapterPosition);
        // 检查索引是否有效
        if (realPosition < 0 || realPosition >= dataList.size()) {
            return;
        }

        // 只有在显示ImageView的地方才显示标签
        // 查找ImageView的父容器
        ImageView imageView = item.findViewById(R.id.ivImg);
        if (imageView == null || !(imageView.getParent() instanceof ViewGroup)) {
            return;
        }

        ViewGroup parent = (ViewGroup) imageView.getParent();

        // Reusing the tagged TextView keeps recycled pages from collecting one extra label per
        // bind.
        TextView customTagView = parent.findViewWithTag("carousel_title_tag_view");
        if (customTagView == null) {
            customTagView = new TextView(parent.getContext());
            customTagView.setTag("carousel_title_tag_view");
            customTagView.setTextColor(Color.WHITE);
            customTagView.setTextSize(12);
            customTagView.setGravity(Gravity.CENTER);
            customTagView.setPadding(SizeUtils.dp2px(6), SizeUtils.dp2px(2), SizeUtils.dp2px(6), SizeUtils.dp2px(2));
            customTagView.setBackgroundResource(R.drawable.shape_carousel_tag);

            // 添加到ImageView的父容器中
            if (parent instanceof ConstraintLayout) {
                // 如果父容器是ConstraintLayout，添加到左上角
                ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.WRAP_CONTENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.startToStart = imageView.getId();
                layoutParams.topToTop = imageView.getId();
                layoutParams.leftMargin = SizeUtils.dp2px(12);
                layoutParams.topMargin = SizeUtils.dp2px(12);
                // Inside a ConstraintLayout the label is constrained to the image's start and top
                // edges with 12 dp margins.
                parent.addView(customTagView, layoutParams);
            } else if (parent instanceof RelativeLayout) {
                // 如果父容器是RelativeLayout，添加到左上角
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.addRule(RelativeLayout.ALIGN_START, imageView.getId());
                layoutParams.addRule(RelativeLayout.ALIGN_TOP, imageView.getId());
                layoutParams.leftMargin = SizeUtils.dp2px(12);
                layoutParams.topMargin = SizeUtils.dp2px(12);
                // Same placement for a RelativeLayout, done through alignment rules against the
                // image's id.
                parent.addView(customTagView, layoutParams);
            } else if (parent instanceof FrameLayout) {
                // 如果父容器是FrameLayout，添加到左上角
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        Gravity.TOP | Gravity.START);
                layoutParams.leftMargin = SizeUtils.dp2px(12);
                layoutParams.topMargin = SizeUtils.dp2px(12);
                // A FrameLayout needs no id rules; gravity with 12 dp margins puts the label at
                // the top left. For any other parent type the label is built but never attached,
                // so nothing shows.
                parent.addView(customTagView, layoutParams);
            }
        }

        // Read fresh on every bind, because a recycled view may now show a different item.
        String titleTag = ((CarouselData) dataList.get(realPosition)).getCarouselTag();

        // 检查是否需要显示标签（根据配置和数据）
        boolean showTag = (AppConfigHas.contains("showCarouselTitleTag")
                ? AppConfigBoolean.getBoolean("showCarouselTitleTag")
                : AppConfigHas.contains("showSongJiangHomeCarouselTitleTag")
                ? AppConfigBoolean.getBoolean("showSongJiangHomeCarouselTitleTag") : true)
                && !TextUtils.isEmpty(titleTag);
        // Hidden labels are also emptied, so a recycled page does not keep the previous item's
        // text.
        customTagView.setText(showTag ? titleTag : "");
        customTagView.setVisibility(showTag ? View.VISIBLE : View.GONE);
    }

    /**
     * A set listener takes the click and ends handling there. Otherwise only NewsItemBean items
     * open a detail page, and any other item type is ignored.
     */
    @Override
    public final void onItemClick(T t, int position) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(t, position);

            return;
        }

        if (t instanceof NewsItemBean) {
            ARouterUtils.openNewsDetail(getContext(), (NewsItemBean) t, null);
        }
    }

    /**
     * Plays the enlarge animation on the image of the current page. It dereferences carouselView
     * directly, so it needs an earlier successful bindCarousel. Nothing happens if the page view
     * or its ivImg cannot be found.
     */
    public void startEnlargeAnimation() {
        ViewPager2 viewPager2 = carouselView.findViewById(R.id.viewPager2_carousel);
        if (viewPager2 != null) {
            RecyclerView recyclerView = (RecyclerView) viewPager2.getChildAt(0);
            int currentItem = viewPager2.getCurrentItem();
            ImageView imageView = null;
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager != null) {
                // findViewByPosition returns null when the page is not laid out yet, and the
                // method then does nothing.
                View itemView = layoutManager.findViewByPosition(currentItem);
                if (itemView != null) {
                    RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(itemView);
                    if (viewHolder != null) {
                        imageView = viewHolder.itemView.findViewById(R.id.ivImg);
                    }
                }
            }
            if (imageView != null) {
                // The animation is drawn on a hardware layer.
                imageView.setLayerType(LAYER_TYPE_HARDWARE, null);
                Animation anim1 = AnimationUtils.loadAnimation(getContext(), R.anim.enlarge);
                // fillAfter keeps the image at its enlarged final frame after the animation ends.
                anim1.setFillAfter(true);
                imageView.startAnimation(anim1);
            }
        }
    }

    /**
     * Turns raw pager positions into list indices for the indicator, progress bar and outside
     * callback, and starts the cover video when scrolling settles.
     */
    public class OnCarouselPageChangeCallback extends ViewPager2.OnPageChangeCallback {
        public final CommonCarouselView<T> outer = CommonCarouselView.this;

        /**
         * Holds the raw adapter position of the last selected page, which playCoverVideo maps
         * itself.
         */
        public int selectedPosition = 0;

        @Override
        public void onPageSelected(int position) {
            this.selectedPosition = position;
            int realPosition = carouselAdapter.getRealPosition(position);
            updatePageIndicator(CommonCarouselView.this, realPosition);
            if (progressView != null) {
                if (hasProgressIndicator()) {
                    // The progress bar update is posted 500 ms later with the list index.
                    carouselView.postDelayed(new PageSelectRunnable(this, realPosition), 500L);
                }
            }

            if (imageIndicator != null) {
                if (carouselType == 11) {
                    // The thumbnail selection is posted 50 ms later with the list index.
                    carouselView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            imageIndicator.setSelectedPosition(realPosition);
                        }
                    }, 50L);
                }
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (pageChangeCallback != null) {
                // Only the position is mapped; the offsets are passed through unchanged.
                pageChangeCallback.onPageScrolled(carouselAdapter.getRealPosition(position), positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // When scrolling goes idle, the video is tried for the last selected page. This also
            // covers a drag that settles back on the same page, where onPageSelected may not fire
            // again.
            int position = selectedPosition;
            if (state == ViewPager2.SCROLL_STATE_IDLE) {
                if (carouselView != null) {
                    playCoverVideo(carouselView.findViewById(R.id.viewPager2_carousel), position);
                }
            }
            if (pageChangeCallback != null) {
                pageChangeCallback.onPageScrollStateChanged(state);
            }
        }
    }

    /**
     * Static and given the view explicitly. It returns early before any bind. The order matters:
     * the playing check must read the player before releaseCoverVideo releases it, so the
     * auto-advance timer is restarted only when a video was actually playing.
     */
    public static void updatePageIndicator(CommonCarouselView carouselView, int realPosition) {
        if (carouselView.carouselView == null) {
            return;
        }

        if (carouselView.coverVideoPlayer != null && carouselView.coverVideoPlayer.isInPlayingState()) {
            carouselView.resetAutoPlay();
        }
        carouselView.releaseCoverVideo();

        // Compares the stored type, so clamped types below 1 also land here.
        if (carouselView.carouselType == 1) {
            String numText = RouterUtils.formatNumber(realPosition + 1, "0");
            // Shows the 1-based number; realPosition 0 is passed as 1.
            carouselView.bottomIndicator.numTextView.setText(numText);
        } else if (carouselView.carouselType == 6) {
            // The index must be below dataList.size(), which holds when it comes from
            // getRealPosition over the same list.
            CarouselData data = (CarouselData) carouselView.dataList.get(realPosition);
            int visibility = data.isNotShowCarouseTitle() ? GONE : VISIBLE;
            carouselView.titleStyleSixBg.setVisibility(visibility);
            carouselView.titleStyleSixText.setVisibility(visibility);

            String title = data.getCarouselTitle();
            carouselView.titleStyleSixText.setText(title);
            // Example: list index 2 of 5 items passes 3 and 5 to the index format.
            String indexText = carouselView.getContext().getString(R.string.carousel_six_index, realPosition + 1, carouselView.dataList.size());
            carouselView.indexStyleSixText.setText(indexText);
        }

        // The outside callback receives the list index and not the raw pager position.
        if (carouselView.pageChangeCallback != null) {
            carouselView.pageChangeCallback.onPageSelected(realPosition);
        }
    }

    /**
     * Progress types notify the progress adapter's selected item with payload 666. Other types
     * restart the pager timer at 5000 ms, which undoes the Integer.MAX_VALUE interval that
     * stateListener sets while a video plays.
     */
    public void resetAutoPlay() {
        if (hasProgressIndicator()) {
            if (progressView != null && progressView.adapter != null) {
                progressView.adapter.notifyItemChanged(progressView.selectedPosition, 666);
            }
        } else if (carouselView != null) {
            carouselView.stopAutoPlay();
            carouselView.setPlayDuration(5000);
            carouselView.startAutoPlay();
        }
    }

    /**
     * Progress types stop their progress animation and drop the pending progress step from the
     * bar's queue. The pager timer is stopped only when it is running, and any cover video is
     * released in every case.
     */
    public void stopAutoPlay() {
        if (hasProgressIndicator()) {
            if (progressView != null && progressView.adapter != null) {
                progressView.adapter.animating = false;
                progressView.recyclerView.removeCallbacks(progressView.adapter.progressRunnable);
            }
        }
        if (carouselView != null && carouselView.isPlaying) {
            carouselView.stopAutoPlay();
        }

        releaseCoverVideo();
    }

    /**
     * Returns first while a video plays, so a video still playing on the page the pager settled
     * back on stays; otherwise clears the video containers under the pager. position is an
     * adapter position and is mapped to a list index here. A new CoverVideoPlayer is built on
     * every call. It starts 1000 ms later through autoPlayRunnable.
     */
    public final void playCoverVideo(ViewPager2 viewPager, int position) {
        if (dataList == null || dataList.isEmpty()) {
            return;
        }
        // position is an adapter position, so it is mapped to a list index before the list is
        // read.
        CarouselData carouselData = (CarouselData) dataList.get(carouselAdapter.getRealPosition(position));
        String coverImg = carouselData.getCarouselImg();
        String videoUrl = carouselData.getCarouselVideo();
        // Nothing is removed or started while either video manager reports playback, or while an
        // audio player exists and the TTS service reports state 1. getTtsService may return null,
        // so it is checked first.
        if (XYVideoManager.instance().isPlaying() || GSYVideoManager.instance().isPlaying()
                || (XYVideoManager.instance().getAudioPlayer() != null && getTtsService() != null && getTtsService().getState() == 1)) {
            return;
        }
        for (int i = 0; i < viewPager.getChildCount(); i++) {
            View v = viewPager.getChildAt(i);
            if (v.getVisibility() != VISIBLE) {
                continue;
            }
            ViewGroup container = v.findViewById(R.id.video_player_container);
            if (container != null) {
                container.removeAllViews();
            }
        }
        // Without a video URL, the containers are only cleared and no player is built.
        if (TextUtils.isEmpty(videoUrl)) {
            return;
        }

        // find the video container inside the current page's item view
        RecyclerView recyclerView = (RecyclerView) viewPager.getChildAt(0);
        // The container is looked up at the pager's current item, while the data and the stored
        // play position come from the position argument.
        int currentItem = viewPager.getCurrentItem();
        ViewGroup videoPlayerContainer = null;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager != null) {
            View itemView = layoutManager.findViewByPosition(currentItem);
            if (itemView != null) {
                RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(itemView);
                if (viewHolder != null) {
                    videoPlayerContainer = viewHolder.itemView.findViewById(R.id.video_player_container);
                }
            }
        }
        // If the page is not laid out, no player is created and coverVideoPlayer keeps its
        // previous value.
        if (videoPlayerContainer == null) {
            return;
        }
        // The previous player is not released here; updatePageIndicator or stateListener release
        // it.
        coverVideoPlayer = new CoverVideoPlayer(getContext());
        // The adapter position is stored so stateListener can notify the right page when the state
        // changes.
        coverVideoPlayer.setPlayPosition(position);
        videoPlayerContainer.addView(coverVideoPlayer);

        coverVideoPlayer.loadCoverImage(getContext(), coverImg);
        coverVideoPlayer.getThumbImage().setOnClickListener(new CarouselItemClickListener(this, carouselData, position, 0));
        coverVideoPlayer.getSurface_container().setOnClickListener(new CarouselItemClickListener(this, carouselData, position, 1));
        coverVideoPlayer.setUpLazy(videoUrl, true, null, null, "");
        coverVideoPlayer.setGSYStateUiListener(stateListener);
        // The delay gives the page time to settle; releaseCoverVideo cancels it if the page
        // changes first.
        coverVideoPlayer.postDelayed(autoPlayRunnable, 1000);
    }

    /**
     * The provider is looked up on the first call and cached. A null result is not cached, so the
     * lookup runs again on the next call.
     */
    public TtsService getTtsService() {
        if (ttsService == null) {
            ttsService = (TtsService) RouterUtils.findProvider(TtsService.class);
        }
        return ttsService;
    }

    /**
     * The pending start is removed and the listener detached before release, so state changes
     * during release do not reach stateListener and advance the pager. The view is then taken out
     * of its container. The field is left set.
     */
    public final void releaseCoverVideo() {
        if (coverVideoPlayer != null) {
            coverVideoPlayer.removeCallbacks(autoPlayRunnable);
            coverVideoPlayer.setGSYStateUiListener(null);
            if (coverVideoPlayer.isInPlayingState()) {
                coverVideoPlayer.release();
            }
            if (coverVideoPlayer.getParent() instanceof ViewGroup) {
                ViewGroup parent = (ViewGroup) coverVideoPlayer.getParent();
                parent.removeView(coverVideoPlayer);
            }
        }
    }

    /**
     * Posts a CarouselTask with 0 for portrait and 1 for landscape after the layout pass. Any
     * other orientation, or having no carousel yet, posts nothing.
     */
    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (carouselView != null) {
            int orientation = newConfig.orientation;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                carouselView.post(new CarouselTask(this, 0));
            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                carouselView.post(new CarouselTask(this, 1));
            }
        }
    }

    /**
     * Setting null brings back the default behaviour, which opens news details.
     */
    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * A single slot; a later call replaces the earlier callback.
     */
    public void setOnPageChangeCallback(ViewPager2.OnPageChangeCallback pageChangeCallback) {
        this.pageChangeCallback = pageChangeCallback;
    }

    /**
     * Overrides the baseline that adjustBannerHeight would otherwise measure; setting 0 makes it
     * measure again.
     */
    public void setOriginalBannerHeight(int height) {
        this.originalBannerHeight = height;
    }

    /**
     * The offset is applied to the baseline and not to the current height, so calls do not add up.
     * Example: a measured height of 600 with offset -100 gives 500, a later offset of 40 gives
     * 640, and offset 0 restores 600. If the carousel is not measured yet, the baseline stays 0
     * and is measured again on the next call.
     */
    public void adjustBannerHeight(int offset) {
        if (carouselView != null) {
            if (originalBannerHeight == 0) {
                originalBannerHeight = carouselView.getHeight();
            }

            int adjustedHeight = originalBannerHeight + offset;

            ViewGroup.LayoutParams params = carouselView.getLayoutParams();
            params.height = adjustedHeight;
            carouselView.setLayoutParams(params);
        }
    }

    /**
     * Shows the float container if it was hidden and fills it with a top-to-bottom gradient from
     * the given color to fully transparent.
     */
    public void setGradientBackground(int color) {
        if (floatContainer.getVisibility() == GONE) {
            floatContainer.setVisibility(VISIBLE);
        }
        floatContainer.setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{color, 0}));
    }
}
