/*
 * Builds the header of a live-news list and fills it from one merged server result. The
 * constructor inflates the layout, binds every section view, attaches header click listeners and
 * tints icons with the app theme color, applying the header styles chosen by ConfigUtils.
 * setNewsLiveMergeData then stores the result's lists in public fields and shows or hides each
 * section: top banner, live preview, on-live, recommend and live channels. It picks an adapter and
 * layout manager per section from ConfigUtils style values. For live channels it also starts one
 * request per channel and stores each reply on that channel's bean. Item taps reach
 * openLiveNewDetail, either directly through onItemClick or through listener objects that hold
 * this header.
 */
package com.dravator.basic.news.widget.header;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.utils.Utils;
import com.dravator.basic.common.widget.divider.GridItemDecoration;
import com.dravator.basic.common.widget.divider.StyleCardDecoration;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.core.utils.CarouselSmoothOnceUtil;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.params.main.ChannelLiveListparams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.LiveChannelListBean;
import com.dravator.basic.dao.model.response.LiveChannelListResult;
import com.dravator.basic.dao.model.response.news.LiveNewBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsLiveContentResult;
import com.dravator.basic.dao.model.response.news.NewsLiveMergeData2;
import com.dravator.basic.dao.newlive.NewLivePlatformRetrofitManager;
import com.dravator.basic.dao.presenter.user.CallbackDispatcher;
import com.dravator.basic.dao.services.NewsService;
import com.dravator.basic.dao.utils.ConfigUtils;
import com.dravator.basic.dao.utils.RxUtils;
import com.dravator.basic.dao.utils.SiteUtil;
import com.dravator.basic.news.R;
import com.dravator.basic.news.adapter.LiveNewOnCarouseAdapter;
import com.dravator.basic.news.adapter.LiveNewOnLiveAdapter;
import com.dravator.basic.news.adapter.LiveNewPreview2HorizontalAdapter;
import com.dravator.basic.news.adapter.LiveNewPreview2VerticalAdapter;
import com.dravator.basic.news.adapter.LiveNewPreview4HorizontalAdapter;
import com.dravator.basic.news.adapter.LiveNewPreviewCarouseAdapter;
import com.dravator.basic.news.adapter.LiveNewRecommendAdapter;
import com.dravator.basic.news.adapter.LiveNewTopCarouseAdapter;
import com.dravator.carousel.CarouselView3;
import com.dravator.carousel.OnItemClickListener;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoader;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Implements OnItemClickListener<LiveNewBean> so the preview and on-live carousel adapters can
 * take this header as their listener; each tap goes to openLiveNewDetail.
 */
public class LiveNewFragmentRecycleViewHeader extends LinearLayout implements OnItemClickListener<LiveNewBean> {
    /**
     * Section roots, bound once in the constructor and shown or hidden by setNewsLiveMergeData.
     * livePreviewContainer is used by preview style 1, livePreviewContainer2 by style 4 and any
     * other value, and livePreviewContainer3 by style 3.
     */
    public final ConstraintLayout livePreviewContainer;
    public final ConstraintLayout livePreviewContainer2;
    public final ConstraintLayout livePreviewContainer3;
    public final ConstraintLayout recommendContainer;
    /**
     * onLiveContainer holds the on-live carousel used by any on-live style other than 1;
     * onLiveContainer2 holds the list used by style 1.
     */
    public final ConstraintLayout onLiveContainer;
    public final ConstraintLayout onLiveContainer2;
    /**
     * Count labels show a total formatted with R.string.live_count. The constructor gives most of
     * them a click listener and tints them with themeColor.
     */
    public final TextView livePreviewCount;
    public final TextView livePreviewCount2;
    public final TextView livePreviewCount3;
    public final TextView onLiveCount;
    public final TextView onLiveCount2;
    /**
     * Shown only when the playback result has a non-empty list. The playback items themselves are
     * not stored.
     */
    public final TextView playbackTitleView;
    public final CarouselView3 topBannerCarousel;
    public final CarouselView3 livePreviewCarousel;
    public final CarouselView3 livePreviewCarousel3;
    /**
     * In preview style 3, shows the cover of the carousel's selected page; tapping it opens that
     * item.
     */
    public final ImageView preview3Image;
    public final CarouselView3 onLiveCarousel;
    public final RecyclerView recommendRecycler;
    public final RecyclerView preview2Recycler;
    public final RecyclerView onLiveRecycler;
    public final RecyclerView liveChannelRecycler;
    /**
     * themeBgView gets a fading theme gradient only in preview style 1 under the site and theme
     * check; themeBgView3 gets one in style 3 on the default theme.
     */
    public final View themeBgView;
    public final View themeBgView3;
    /**
     * May be null. The constructor, openLivePreview and openLiveNewDetail each check it before
     * reading it.
     */
    public final ChannelBean channelBean; // 当前频道信息
    /**
     * Read once at construction, so views tinted here keep this color even if the app theme
     * changes later.
     */
    public final int themeColor; // 主题色
    /**
     * Set to true only just before the one-time scroll of the style-4 preview list. This class
     * never sets it back to false.
     */
    public boolean autoScrolling = false; // 是否正在自动滚动
    /**
     * These fields keep the last data received. A null part in a later merge result leaves the
     * older value in place, and that section is rendered again from the older value.
     */
    public List<NewsItemBean> topBannerList;
    public List<LiveNewBean> livePreviewList;
    /**
     * The server's total, which can exceed the list size. The count labels show this number, not
     * the number of items shown.
     */
    public int livePreviewTotal;
    public List<LiveNewBean> liveOnList;
    public int liveOnTotal;
    public List<LiveNewBean> liveRecommendList;
    /**
     * Each bean in this list receives its own live items through setLocalLiveNewBeans once its
     * request replies.
     */
    public List<LiveChannelListBean> liveChannelList;
    /** The style-3 preview carousel's page callback of the last call, unregistered by the next. */
    public ViewPager2.OnPageChangeCallback preview3PageCallback;

    /**
     * inflate must run before any findViewById, because the views only exist once the layout is
     * attached to this LinearLayout. channelBean may be null.
     */
    public LiveNewFragmentRecycleViewHeader(Context context, ChannelBean channelBean) {
        super(context);
        this.channelBean = channelBean;
        themeColor = AppThemeInstance.getInstance().getAppThemeColor();
        inflate(context, R.layout.layout_live_new_preview_banner, this);

        // 频道 logo
        ImageView ivLogo = findViewById(R.id.ivChannelLogo);
        // The logo is shown only when the config flag is on, the channel exists and its thumb URL
        // is non-empty; otherwise the view keeps the visibility set in the layout.
        if (ConfigUtils.showNewLiveChannelLogo() && channelBean != null && !TextUtils.isEmpty(channelBean.getThumb())) {
            ivLogo.setVisibility(VISIBLE);
            // Loads into a CustomTarget instead of straight into the view, so the view's size can
            // be set from the bitmap's aspect ratio before it is displayed.
            Glide.with(ivLogo).asBitmap().placeholder(R.drawable.vc_default_image_1_1)
                    .load(channelBean.getThumb()).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    int imageHeight = SizeUtils.dp2px(30);
                    // Width follows the image's aspect ratio at a fixed 30dp height. For example,
                    // at density 3 the height is 90px, and a 200x100 bitmap gives 90*2.0 = 180px.
                    // The float division keeps ratios such as 150/100 at 1.5 instead of truncating
                    // them to 1.
                    int imageWidth = (int) (imageHeight * (resource.getWidth() / (float) resource.getHeight()));
                    ViewGroup.LayoutParams layoutParams = ivLogo.getLayoutParams();
                    layoutParams.width = imageWidth;
                    layoutParams.height = imageHeight;
                    ivLogo.setLayoutParams(layoutParams);
                    ivLogo.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    ivLogo.setImageBitmap(resource);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                    // Glide may recycle the bitmap once the load is cleared, so the view switches
                    // back to the placeholder instead of keeping the old bitmap.
                    ivLogo.setImageDrawable(placeholder);
                }
            });
        }
        // Only needed here to attach click listeners, so they are locals rather than fields.
        ImageView ivLive = findViewById(R.id.iv_live);
        ImageView ivPreview = findViewById(R.id.iv_preview);

        topBannerCarousel = findViewById(R.id.top_banner);
        livePreviewContainer = findViewById(R.id.cl_live_preview);

        livePreviewContainer2 = findViewById(R.id.cl_live_preview2);

        livePreviewContainer3 = findViewById(R.id.cl_live_preview3);

        onLiveContainer = findViewById(R.id.cl_on_live);
        onLiveContainer2 = findViewById(R.id.cl_on_live2);
        recommendContainer = findViewById(R.id.cl_recommend);
        liveChannelRecycler = findViewById(R.id.rv_live_channel);
        livePreviewCount = findViewById(R.id.tv_live_preview_count);
        livePreviewCount2 = findViewById(R.id.tv_live_preview_count2);
        livePreviewCount3 = findViewById(R.id.tv_live_preview_count3);
        onLiveCount = findViewById(R.id.tv_on_live_count);
        onLiveCount2 = findViewById(R.id.tv_on_live_count2);
        livePreviewCarousel = findViewById(R.id.cv_live_preview);
        livePreviewCarousel3 = findViewById(R.id.cv_live_preview3);
        preview3Image = findViewById(R.id.rc_preview3);
        onLiveCarousel = findViewById(R.id.cv_on_live);
        onLiveRecycler = findViewById(R.id.rv_on_live2);
        recommendRecycler = findViewById(R.id.rl_recommend);
        preview2Recycler = findViewById(R.id.rl_preview2);
        themeBgView = findViewById(R.id.v_theme_bg);
        themeBgView3 = findViewById(R.id.v_theme_bg3);
        playbackTitleView = findViewById(R.id.tv_live_playback_title);
        // Each tappable header view gets its own LiveNewHeaderClickListener holding this header
        // and a distinct integer code (3, 4, 5, 0, 1, 2).
        ivLive.setOnClickListener(new LiveNewHeaderClickListener(this,3));
        ivPreview.setOnClickListener(new LiveNewHeaderClickListener(this,4));
        livePreviewCount.setOnClickListener(new LiveNewHeaderClickListener(this,5));
        livePreviewCount2.setOnClickListener(new LiveNewHeaderClickListener(this,0));
        livePreviewCount3.setOnClickListener(new LiveNewHeaderClickListener(this,1));
        onLiveCount.setOnClickListener(new LiveNewHeaderClickListener(this,2));
        // Review header style 1 shows a fixed text title with no icon and hides the title
        // background image. Any other value puts the playback icon, tinted with the theme color,
        // at the start of the title.
        int newLiveReviewHeaderStyle = ConfigUtils.newLiveReviewHeaderStyle();
        if (newLiveReviewHeaderStyle == 1) {
            playbackTitleView.setText("看回放");
            playbackTitleView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            findViewById(R.id.iv_live_playback_title_bg).setVisibility(GONE);
        } else {
            Drawable drawableStart = context.getDrawable(R.drawable.ic_playback_blue);
            if (drawableStart != null) {
                // SRC_ATOP paints themeColor over the icon's opaque pixels only, so the icon keeps
                // its shape and transparency in the new color.
                drawableStart.setColorFilter(themeColor, PorterDuff.Mode.SRC_ATOP);
                playbackTitleView.setCompoundDrawablesWithIntrinsicBounds(drawableStart, null, null, null);
            }
        }
        TextView tvPreview2 = findViewById(R.id.tv_preview2);
        Drawable drawableStart = context.getDrawable(R.drawable.ic_live_preview2);
        if (drawableStart != null) {
            drawableStart.setColorFilter(themeColor, PorterDuff.Mode.SRC_ATOP);
            tvPreview2.setCompoundDrawablesWithIntrinsicBounds(drawableStart, null, null, null);
        }
        TextView tvOnLiveState = findViewById(R.id.tv_on_live_state);
        Drawable onLiveDrawable = context.getDrawable(R.drawable.ic_on_live);
        if (onLiveDrawable != null) {
            onLiveDrawable.setColorFilter(themeColor, PorterDuff.Mode.SRC_ATOP);
            tvOnLiveState.setCompoundDrawablesWithIntrinsicBounds(onLiveDrawable, null, null, null);
        }
        TextView tvRecommendState = findViewById(R.id.tv_recommend_state);
        Drawable recommendDrawable = context.getDrawable(R.drawable.ic_live_recommend);
        if (recommendDrawable != null) {
            recommendDrawable.setColorFilter(themeColor, PorterDuff.Mode.SRC_ATOP);
            tvRecommendState.setCompoundDrawablesWithIntrinsicBounds(recommendDrawable, null, null, null);
        }

        Drawable onLiveCountDrawable = context.getDrawable(R.drawable.ic_on_live_count_right);
        if (onLiveCountDrawable != null) {
            onLiveCountDrawable.setColorFilter(themeColor, PorterDuff.Mode.SRC_ATOP);
            onLiveCount.setCompoundDrawablesWithIntrinsicBounds(null, null, onLiveCountDrawable, null);
        }
        onLiveCount.setTextColor(themeColor);
        onLiveCount2.setTextColor(themeColor);
        // One drawable instance is set on both livePreviewCount and livePreviewCount2, so any
        // later color filter on it changes the arrow on both views.
        Drawable livePreviewCountDrawable = context.getDrawable(R.drawable.ic_live_preview_count_right);
        if (livePreviewCountDrawable != null) {
            livePreviewCountDrawable.setColorFilter(themeColor, PorterDuff.Mode.SRC_ATOP);
            livePreviewCount.setCompoundDrawablesWithIntrinsicBounds(null, null, livePreviewCountDrawable, null);
            livePreviewCount2.setCompoundDrawablesWithIntrinsicBounds(null, null, livePreviewCountDrawable, null);
        }
        livePreviewCount.setTextColor(themeColor);
        livePreviewCount2.setTextColor(themeColor);
        // Preview header style 1 fetches a fresh arrow and sets it on both count views. It then
        // hides the iv_live_preview2 icon, removes the start icon of tv_preview2, sets fixed text
        // and turns livePreviewCount2's text black_p40. The arrow is recolored to black_p40 after
        // being set, and since both views share it, both arrows change. livePreviewCount's text
        // stays in the theme color.
        int newLivePreviewHeaderStyle = ConfigUtils.newLivePreviewHeaderStyle();
        if (newLivePreviewHeaderStyle == 1) {
            Drawable drawableEnd = getContext().getDrawable(R.drawable.ic_live_preview_count_right);
            if (drawableEnd != null) {
                drawableEnd.setColorFilter(themeColor, PorterDuff.Mode.SRC_ATOP);
                livePreviewCount.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableEnd, null);
                livePreviewCount2.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableEnd, null);
            }
            TextView tvPreview22 = findViewById(R.id.tv_preview2);
            findViewById(R.id.iv_live_preview2).setVisibility(GONE);
            tvPreview22.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            tvPreview22.setText("精彩直播 快来预约");
            int black40Color = getContext().getColor(R.color.black_p40);
            if (drawableEnd != null) {
                drawableEnd.setColorFilter(black40Color, PorterDuff.Mode.SRC_ATOP);
            }
            livePreviewCount2.setTextColor(black40Color);
        }

        ((ImageView) findViewById(R.id.iv_live_preview2)).setColorFilter(themeColor);
        ((ImageView) findViewById(R.id.iv_on_live_state)).setColorFilter(themeColor);
        ((ImageView) findViewById(R.id.iv_on_live_state2)).setColorFilter(themeColor);
        ((ImageView) findViewById(R.id.iv_live_playback_title_bg)).setColorFilter(themeColor);
        ((ImageView) findViewById(R.id.iv_recommend_state)).setColorFilter(themeColor);
        ((ImageView) findViewById(R.id.iv_preview)).setColorFilter(themeColor);
    }

    /**
     * Touches views, so it must run on the main thread, and newsLiveMergeData must be non-null.
     * All result parts are copied into fields first, and every section is then rendered from those
     * fields.
     */
    public void setNewsLiveMergeData(NewsLiveMergeData2 newsLiveMergeData) {
        NewsContentResult topBannerNewsListResult = newsLiveMergeData.getTopBannerNewsListResult();
        NewsLiveContentResult livePreviewListResult = newsLiveMergeData.getLivePreviewListResult();
        NewsLiveContentResult liveOnListResult = newsLiveMergeData.getLiveOnListResult();
        NewsLiveContentResult livePlaybackResult = newsLiveMergeData.getLivePlaybackResult();
        NewsLiveContentResult liveRecommendResult = newsLiveMergeData.getLiveRecommendResult();
        LiveChannelListResult liveChannelListResult = newsLiveMergeData.getLiveChannelListResult();

        if (topBannerNewsListResult != null) {
            topBannerList = topBannerNewsListResult.getList();
        }
        if (livePreviewListResult != null) {
            livePreviewList = livePreviewListResult.getList();
            livePreviewTotal = livePreviewListResult.getTotal();
        }
        if (liveOnListResult != null) {
            liveOnList = liveOnListResult.getList();
            liveOnTotal = liveOnListResult.getTotal();
        }
        if (liveRecommendResult != null) {
            liveRecommendList = liveRecommendResult.getList();
        }
        if (liveChannelListResult != null) {
            liveChannelList = liveChannelListResult.getList();
        }

        // The playback result only decides whether the playback title is visible.
        boolean playbackResultList = livePlaybackResult != null && livePlaybackResult.getList() != null && !livePlaybackResult.getList().isEmpty();
        if (playbackResultList) {
            playbackTitleView.setVisibility(VISIBLE);
        } else {
            playbackTitleView.setVisibility(GONE);
        }

        // At most 10 banners are paged. For example, 14 items become subList(0, 10). Indicators
        // and infinite looping depend on the full list size, so they are turned on only when it
        // has more than one item. subList is a view over topBannerList, so both must stay
        // unchanged while the adapter uses it.
        if (topBannerList != null && !topBannerList.isEmpty()) {
            topBannerCarousel.setVisibility(VISIBLE);
            topBannerCarousel.setIndicatorsVisibility(topBannerList.size() > 1 ? VISIBLE : GONE);
            List<NewsItemBean> data = this.topBannerList;
            data = data.subList(0, Math.min(10, data.size()));
            LiveNewTopCarouseAdapter liveNewTopCarouseAdapter = new LiveNewTopCarouseAdapter(R.layout.layout_live_top_carousel_img, data);
            liveNewTopCarouseAdapter.setItemClickListener(new OnItemClickListener<NewsItemBean>() {
                @Override
                public void onItemClick(NewsItemBean data, int position) {
                    // The third argument to openNewsDetail is always null from this banner.
                    ARouterUtils.openNewsDetail(getContext(), data, null);
                }
            });

            topBannerCarousel.setPages(liveNewTopCarouseAdapter);
            topBannerCarousel.setInfinite(topBannerList.size() > 1);
        } else {
            topBannerCarousel.setVisibility(GONE);
        }

        if (livePreviewList != null && !livePreviewList.isEmpty()) {
            // Style values 3, 1 and 4 each have their own branch. Any other value falls to the
            // last branch, which uses livePreviewContainer2 with the Preview2 adapters.
            int stylePreview1Or4 = ConfigUtils.newLivePreviewListStyle();
            if (stylePreview1Or4 == 3) {
                // For example, a total of 12 is shown even when only 5 pages are built.
                livePreviewCount3.setText(String.format(Utils.getString(R.string.live_count), livePreviewTotal));
                livePreviewContainer3.setVisibility(VISIBLE);
                // On the default theme (neither festive nor white), the style-3 header uses white
                // text and a white arrow. These sit over a background that fades from the theme
                // color to ColorUtils.setAlphaComponent(themeColor, 0f).
                if (!AppThemeInstance.getInstance().isFestive() && !AppThemeInstance.getInstance().isWhiteTheme()) {
                    TextView tvPreview3 = findViewById(R.id.tv_preview3);
                    tvPreview3.setTextColor(Color.WHITE);
                    livePreviewCount3.setTextColor(Color.WHITE);
                    // setCompoundDrawablePadding takes pixels, so this gap is 5px whatever the
                    // screen density.
                    livePreviewCount3.setCompoundDrawablePadding(5);
                    livePreviewCount3.setCompoundDrawablesWithIntrinsicBounds(null, null, getContext().getDrawable(R.drawable.ic_right_arrow_white), null);
                    themeBgView3.setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,new int[]{themeColor, ColorUtils.setAlphaComponent(themeColor, 0f)}));
                }
                // Only the first five items become pages; for example, 8 items give 5 pages.
                // Looping, set further down, is still decided by the full list size.
                List<LiveNewBean> data = this.livePreviewList.subList(0, Math.min(5, livePreviewList.size()));
                LiveNewPreviewCarouseAdapter adapter = new LiveNewPreviewCarouseAdapter(data);
                // Page taps come back through onItemClick and open the tapped item's detail.
                adapter.setItemClickListener(this);
                // The last call's callback goes before the new pages are set, as it maps their
                // positions by its own adapter.
                if (preview3PageCallback != null) {
                    livePreviewCarousel3.viewPager.unregisterOnPageChangeCallback(preview3PageCallback);
                }
                livePreviewCarousel3.setPages(adapter);
                // 轮播图滚动监听
                preview3PageCallback = new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageSelected(int position) {
                        // adapter.toRealPosition turns the pager position into an index into the
                        // adapter's data. That index is saved as the current position and used to
                        // read the cover from livePreviewList. The adapter holds that list's
                        // leading items, so the same index points to the same item in both.
                        int realPosition = adapter.toRealPosition(position);
                        adapter.setCurrentPosition(realPosition);
                        ImageLoader.with(getContext())
                                .asDrawable(livePreviewList.get(realPosition).getCoverImg())
                                .errorHolder(R.drawable.vc_default_image_16_9)
                                .loadInto(preview3Image);
                    }
                };
                livePreviewCarousel3.addPageChangeCallback(preview3PageCallback);
                livePreviewCarousel3.setInfinite(livePreviewList.size() > 1);
                // Opens the item at the adapter's current position, which onPageSelected keeps
                // updated as pages change.
                preview3Image.setOnClickListener(v -> openLiveNewDetail(adapter.getRealData(adapter.getCurrentPosition())));
                // Loads the first item's cover straight away, so the image is filled before any
                // page-selected callback fires.
                ImageLoader.with(getContext())
                        .asDrawable(livePreviewList.get(0).getCoverImg())
                        .errorHolder(R.drawable.vc_default_image_16_9)
                        .loadInto(preview3Image);
            } else if (stylePreview1Or4 == 1) {
                livePreviewCount.setText(String.format(Utils.getString(R.string.live_count), livePreviewTotal));
                livePreviewContainer.setVisibility(VISIBLE);
                // The gradient behind style 1 is added only when SiteUtil.isSiteVariant22() is
                // true and the theme is neither festive nor white.
                if(SiteUtil.isSiteVariant22() && !AppThemeInstance.getInstance().isFestive() && !AppThemeInstance.getInstance().isWhiteTheme()){
                    themeBgView.setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,new int[]{themeColor, ColorUtils.setAlphaComponent(themeColor, 0f)}));
                }
                List<LiveNewBean> data = this.livePreviewList.subList(0, Math.min(5, livePreviewList.size()));
                LiveNewPreviewCarouseAdapter liveNewPreviewCarouseAdapter = new LiveNewPreviewCarouseAdapter(data);
                liveNewPreviewCarouseAdapter.setItemClickListener(this);
                livePreviewCarousel.setPages(liveNewPreviewCarouseAdapter);
                livePreviewCarousel.setInfinite(livePreviewList.size() > 1);
            } else if (stylePreview1Or4 == 4) {
                livePreviewCount2.setText(String.format(Utils.getString(R.string.live_count), livePreviewTotal));
                livePreviewContainer2.setVisibility(VISIBLE);
                // Since an empty list never reaches this point, this branch means exactly one
                // item. That item uses the vertical-card adapter in a horizontal list with
                // item-click code 0.
                if (livePreviewList.size() < 2) {
                    LiveNewPreview2VerticalAdapter liveNewPreview2VerticalAdapter = new LiveNewPreview2VerticalAdapter(livePreviewList);
                    liveNewPreview2VerticalAdapter.setOnItemClickListener(new LiveNewFragmentItemClickListener(this,0));
                    preview2Recycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                    preview2Recycler.setAdapter(liveNewPreview2VerticalAdapter);
                } else {
                    // A decoration left from an earlier call is removed so that the kind added
                    // below matches the new layout. For example, an earlier call with 3 items left
                    // a StyleCardDecoration; a new call with 2 items removes it and adds a
                    // GridItemDecoration. Only a count of exactly one is removed.
                    if (preview2Recycler.getItemDecorationCount() == 1) {
                        preview2Recycler.removeItemDecorationAt(0);
                    }
                    if (livePreviewList.size() == 2) {
                        // Exactly two items use a 2-column grid with 8dp spacing and padding of
                        // 12dp at the sides and 10dp at the top.
                        preview2Recycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
                        if (preview2Recycler.getItemDecorationCount() == 0) {
                            preview2Recycler.addItemDecoration(new GridItemDecoration(SizeUtils.dp2px(8), 0));
                        }
                        preview2Recycler.setPadding(SizeUtils.dp2px(12), SizeUtils.dp2px(10), SizeUtils.dp2px(12), 0);
                    } else {
                        // Three or more items use a horizontal list with card spacing and 12dp
                        // padding at the top and bottom.
                        preview2Recycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                        if (preview2Recycler.getItemDecorationCount() == 0) {
                            preview2Recycler.addItemDecoration(new StyleCardDecoration(getContext()));
                        }
                        preview2Recycler.setPadding(0, SizeUtils.dp2px(12), 0, SizeUtils.dp2px(12));
                    }
                    LiveNewPreview4HorizontalAdapter adapter = new LiveNewPreview4HorizontalAdapter(getContext(), livePreviewList);
                    adapter.setOnItemClickListener(new LiveNewFragmentItemClickListener(this,1));
                    preview2Recycler.setAdapter(adapter);

                    // The one-time smooth scroll runs only when there are more than two previews
                    // and no on-live items. liveOnList was already updated at the top of this
                    // method, so it reflects this call unless that part of the result was null.
                    if (livePreviewList.size() > 2 && (liveOnList == null || liveOnList.isEmpty())) {
                        autoScrolling = true;
                        CarouselSmoothOnceUtil.INSTANCE.scrollOnce(preview2Recycler);
                    }
                }
            } else {
                // Same layout choice as style 4, but with Preview2 adapters and item-click codes 2
                // and 3. Unlike style 4, any decoration already on the recycler is kept, and
                // padding is set only for the two-item grid.
                livePreviewCount2.setText(String.format(Utils.getString(R.string.live_count), livePreviewTotal));
                livePreviewContainer2.setVisibility(VISIBLE);
                if (livePreviewList.size() < 2) {
                    LiveNewPreview2VerticalAdapter liveNewPreview2VerticalAdapter = new LiveNewPreview2VerticalAdapter(livePreviewList);
                    liveNewPreview2VerticalAdapter.setOnItemClickListener(new LiveNewFragmentItemClickListener(this,2));
                    preview2Recycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                    preview2Recycler.setAdapter(liveNewPreview2VerticalAdapter);
                } else {
                    if (livePreviewList.size() == 2) {
                        preview2Recycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
                        if (preview2Recycler.getItemDecorationCount() == 0) {
                            preview2Recycler.addItemDecoration(new GridItemDecoration(SizeUtils.dp2px(8), 0));
                        }
                        preview2Recycler.setPadding(SizeUtils.dp2px(12), SizeUtils.dp2px(10), SizeUtils.dp2px(12), 0);
                    } else {
                        preview2Recycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                        if (preview2Recycler.getItemDecorationCount() == 0) {
                            preview2Recycler.addItemDecoration(new StyleCardDecoration(getContext()));
                        }
                    }
                    LiveNewPreview2HorizontalAdapter liveNewPreview2HorizontalAdapter = new LiveNewPreview2HorizontalAdapter(livePreviewList);
                    liveNewPreview2HorizontalAdapter.setOnItemClickListener(new LiveNewFragmentItemClickListener(this,3));
                    preview2Recycler.setAdapter(liveNewPreview2HorizontalAdapter);
                }
            }
        } else {
            // With no preview data, all three preview layouts are hidden, whichever style is
            // configured.
            livePreviewContainer.setVisibility(GONE);
            livePreviewContainer2.setVisibility(GONE);
            livePreviewContainer3.setVisibility(GONE);
        }

        if (liveOnList != null && !liveOnList.isEmpty()) {
            // On-live style 1 shows the full list in onLiveRecycler. Any other value shows a
            // carousel of up to five items.
            int styleNewLive = ConfigUtils.newLiveOnListStyle();
            if (styleNewLive == 1) {
                onLiveCount2.setText(String.format(Utils.getString(R.string.live_count), liveOnTotal));
                onLiveContainer2.setVisibility(VISIBLE);

                // The helper builds the adapter over the whole liveOnList, not a trimmed copy.
                LiveNewOnLiveAdapter liveNewOnLiveAdapter = getLiveNewOnLiveAdapter();
                onLiveRecycler.setAdapter(liveNewOnLiveAdapter);
            } else {
                onLiveCount.setText(String.format(Utils.getString(R.string.live_count), liveOnTotal));
                onLiveContainer.setVisibility(VISIBLE);
                List<LiveNewBean> data = this.liveOnList.subList(0, Math.min(5, liveOnList.size()));
                LiveNewOnCarouseAdapter liveNewOnCarouseAdapter = new LiveNewOnCarouseAdapter(R.layout.item_live_on, data);
                liveNewOnCarouseAdapter.setItemClickListener(this);
                onLiveCarousel.setPages(liveNewOnCarouseAdapter);
                // A single item turns off looping and the page indicators. Two or more items turn
                // both on, even though at most five pages exist.
                if (liveOnList.size() == 1) {
                    onLiveCarousel.setInfinite(false);
                    onLiveCarousel.setIndicatorsVisibility(GONE);
                } else {
                    onLiveCarousel.setInfinite(true);
                    onLiveCarousel.setIndicatorsVisibility(VISIBLE);
                }
            }
        } else {
            onLiveContainer.setVisibility(GONE);
            onLiveContainer2.setVisibility(GONE);
        }

        if (liveRecommendList != null && !liveRecommendList.isEmpty()) {
            recommendContainer.setVisibility(VISIBLE);
            // The recommend list is shown in full, and the card decoration is added only once
            // across repeated calls.
            LiveNewRecommendAdapter liveNewPreviewCarouseAdapter = new LiveNewRecommendAdapter(liveRecommendList);
            liveNewPreviewCarouseAdapter.setOnItemClickListener(new LiveNewFragmentItemClickListener(this,4));
            recommendRecycler.setAdapter(liveNewPreviewCarouseAdapter);
            if (recommendRecycler.getItemDecorationCount() == 0) {
                recommendRecycler.addItemDecoration(new StyleCardDecoration(getContext()));
            }
        } else {
            recommendContainer.setVisibility(GONE);
        }

        if (liveChannelList != null && !liveChannelList.isEmpty()) {
            liveChannelRecycler.setVisibility(VISIBLE);
            liveChannelRecycler.setLayoutManager(new LinearLayoutManager(getContext()));

            // 获取频道列表后，循环调用直播列表接口，将结果存入对应频道
            AtomicInteger counter = new AtomicInteger();
            // Starts one request per channel. Every request gets the same counter and channel list
            // through LiveNewChannelLoadAction in doFinally, which runs once each request ends,
            // whether by success, error or disposal.
            for (LiveChannelListBean liveChannelListBean : liveChannelList) {
                String columnCode = liveChannelListBean.getCode();
                // Asks for the first page of at most 10 lives for this channel's column code.
                ChannelLiveListparams params = new ChannelLiveListparams();
                params.setColumnCode(columnCode);
                params.setPageNum(1);
                params.setPageSize(10);
                Observable<NewsLiveContentResult> orgPublicLive;
                // ConfigUtils.useNewLivePlatform() picks which Retrofit instance sends the same
                // service call. Each path hands errors to a CallbackDispatcher built with its own
                // code, passed as a raw Function to onErrorResumeNext.
                if(ConfigUtils.useNewLivePlatform()){
                    orgPublicLive = NewLivePlatformRetrofitManager.getInstance().retrofit.create(NewsService.class).getColumnLiveListByCode(params.getMapNotNull())
                            .subscribeOn(Schedulers.io()).onErrorResumeNext((Function) new CallbackDispatcher(26));

                }else {
                    orgPublicLive = RetrofitManager.getInstance().retrofit.create(NewsService.class).getColumnLiveListByCode(params.getMapNotNull())
                            .subscribeOn(Schedulers.io()).onErrorResumeNext((Function) new CallbackDispatcher(27));
                }

                // Replies are delivered on the main thread, and RxUtils.bindToContext ties the
                // stream to this view's context. In RxJava the subscribeOn nearest the source
                // decides the thread, and both here use the io scheduler.
                orgPublicLive.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(RxUtils.bindToContext(getContext()))
                        .doFinally(new LiveNewChannelLoadAction(this,counter,liveChannelList))
                        .subscribe(new Observer<NewsLiveContentResult>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable d) {

                            }

                            @Override
                            public void onNext(@NonNull NewsLiveContentResult newsLiveContentResult) {
                                // Runs on the main thread because of observeOn, and stores the
                                // page of lives on the bean captured for this request.
                                liveChannelListBean.setLocalLiveNewBeans(newsLiveContentResult.getList());
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                // Errors are only printed, so the bean keeps whatever local list
                                // it had before.
                                e.printStackTrace();
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        } else {
            liveChannelRecycler.setVisibility(GONE);
        }
    }

    @NonNull
    private LiveNewOnLiveAdapter getLiveNewOnLiveAdapter() {
        LiveNewOnLiveAdapter liveNewOnLiveAdapter = new LiveNewOnLiveAdapter(liveOnList);
        liveNewOnLiveAdapter.setOnItemClickListener(new LiveNewFragmentItemClickListener(this, 5));
        return liveNewOnLiveAdapter;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onItemClick(LiveNewBean data, int position) {
        openLiveNewDetail(data);
    }

    /**
     * Opens the preview screen through an ARouter path with a null context. The alias is added
     * only when a channel exists. The raw ArrayList cast needs livePreviewList to be an ArrayList
     * or null at run time.
     */
    public final void openLivePreview() {
        Bundle bundle = new Bundle();
        if(channelBean != null){
            bundle.putString("channel_alias", channelBean.getAlias());
        }
        bundle.putParcelableArrayList("livePreviewList", (ArrayList) livePreviewList);
        ARouterUtils.navigate(null, bundle, "/news/activity/LiveNewPreviewActivity");
    }

    /**
     * Writes the channel's id and name into the passed bean itself, so the same object in the data
     * lists changes too. data must be non-null whenever channelBean is set.
     */
    public final void openLiveNewDetail(LiveNewBean data) {
        if(channelBean != null){
            // 补上频道信息
            data.setChannelId(channelBean.getId());
            data.setChannelName(channelBean.getName());
        }
        ARouterUtils.openLiveNew(getContext(), data);
    }


}
