/*
 * Builds a themed live header with a live-preview carousel, a live-now carousel and a playback
 * title, and opens news details when a carousel item is tapped. The constructor reads the app
 * theme color once and tints the icons and count labels with it. setNewsLiveMergeData stores each
 * list and total, hides empty sections and caps each carousel at five pages. On gradient sites
 * outside festive and white themes it also paints a fading theme background. Both carousel
 * adapters report taps to this view's onItemClick, which adds the channel id and name when a
 * channel was given.
 */
package com.dravator.basic.news.widget.header;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ColorUtils;
import com.dravator.basic.common.utils.Utils;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsLiveMergeData;
import com.dravator.basic.dao.utils.SiteUtil;
import com.dravator.basic.news.R;
import com.dravator.basic.news.adapter.LiveOnCarouseAdapter;
import com.dravator.basic.news.adapter.LivePreviewCarouseAdapter;
import com.dravator.carousel.CarouselView3;
import com.dravator.carousel.OnItemClickListener;

import java.util.List;

/**
 * Acts as the item click listener for both carousel adapters; the icons and count labels use
 * separate listener objects instead.
 */
public class LiveFragmentRecycleViewHeader extends LinearLayout implements OnItemClickListener {
    /**
     * May be null, in which case onItemClick opens details without a channel id and name.
     */
    public final ChannelBean channel;
    /**
     * Lists and totals persist between calls: a section whose result is null keeps its previous
     * list and count, and stays visible if that list was non-empty.
     */
    public List previewList;
    public List liveOnList;
    public int previewCount;
    public int liveOnCount;
    public final TextView previewCountView;
    public final TextView liveOnCountView;
    public final CarouselView3 previewCarousel;
    public final CarouselView3 liveOnCarousel;
    public final TextView playbackTitleView;
    public final ConstraintLayout previewLayout;
    public final ConstraintLayout liveOnLayout;
    public final View themeBgView;
    /**
     * Read once in the constructor, so later theme changes are not picked up by this view.
     */
    public final int themeColor;

    public LiveFragmentRecycleViewHeader(Context context, ChannelBean channelBean) {
        super(context);
        channel = channelBean;
        themeColor = AppThemeInstance.getInstance().getAppThemeColor();
        inflate(context, R.layout.layout_live_preview_banner, this);

        ImageView liveView = findViewById(R.id.iv_live);
        ImageView previewView = findViewById(R.id.iv_preview);
        previewLayout = findViewById(R.id.cl_live_preview);
        liveOnLayout = findViewById(R.id.cl_on_live);
        previewCountView = findViewById(R.id.tv_live_preview_count);
        liveOnCountView = findViewById(R.id.tv_on_live_count);
        previewCarousel = findViewById(R.id.cv_live_preview);
        liveOnCarousel = findViewById(R.id.cv_on_live);
        themeBgView = findViewById(R.id.v_theme_bg);
        playbackTitleView = findViewById(R.id.tv_live_playback_title);
        // Each listener gets this header and an index: 0 for the live icon, 1 for the preview
        // icon, 2 for the preview count, 3 for the live count.
        liveView.setOnClickListener(new LiveFragmentRecycleViewHeaderClickListener(this, 0));
        previewView.setOnClickListener(new LiveFragmentRecycleViewHeaderClickListener(this, 1));
        previewCountView.setOnClickListener(new LiveFragmentRecycleViewHeaderClickListener(this, 2));
        liveOnCountView.setOnClickListener(new LiveFragmentRecycleViewHeaderClickListener(this, 3));

        // 直播回看
        Drawable drawable = getContext().getDrawable(R.drawable.ic_playback_blue);
        if (drawable != null) {
            // SRC_ATOP keeps the icon's alpha shape and fills it with themeColor; the
            // WithIntrinsicBounds setter sizes the drawable, so no setBounds is needed.
            drawable.setColorFilter(themeColor, PorterDuff.Mode.SRC_ATOP);
            playbackTitleView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }

        // 即将直播
        TextView liveOnTitleView = findViewById(R.id.tv_on_live_state);
        Drawable live = getContext().getDrawable(R.drawable.ic_on_live);
        if (live != null) {
            live.setColorFilter(themeColor, PorterDuff.Mode.SRC_ATOP);
            liveOnTitleView.setCompoundDrawablesWithIntrinsicBounds(live, null, null, null);
        }
        // 即将直播数量
        Drawable drawableGo = getContext().getDrawable(R.drawable.ic_on_live_count_right);
        if (drawableGo != null) {
            drawableGo.setColorFilter(themeColor, PorterDuff.Mode.SRC_ATOP);
            liveOnCountView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableGo, null);
        }
        // 即将直播数量文字颜色
        liveOnCountView.setTextColor(themeColor);

        // 直播预告
        // 直播预告数量
        Drawable drawableCount = getContext().getDrawable(R.drawable.ic_live_preview_count_right);
        if (drawableCount != null) {
            drawableCount.setColorFilter(themeColor, PorterDuff.Mode.SRC_ATOP);
            previewCountView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableCount, null);
        }
        previewCountView.setTextColor(themeColor);

        ImageView ivOnliveStatus = findViewById(R.id.iv_on_live_state);
        // ImageView.setColorFilter(int) also uses SRC_ATOP, so these images are tinted the same
        // way as the drawables above.
        ivOnliveStatus.setColorFilter(themeColor);
        ImageView ivPlayBack = findViewById(R.id.iv_live_playback_title_bg);
        ivPlayBack.setColorFilter(themeColor);
        // This is the same iv_preview view as previewView above, so the clickable preview icon is
        // the one tinted.
        ImageView imageView = findViewById(R.id.iv_preview);
        imageView.setColorFilter(themeColor);
    }

    /**
     * newsLiveMergeData must be non-null; any of its three results may be null, which leaves that
     * section's stored data as it was.
     */
    public void setNewsLiveMergeData(NewsLiveMergeData newsLiveMergeData) {
        NewsContentResult previewData = newsLiveMergeData.getLivePreviewListResult();
        NewsContentResult liveOnData = newsLiveMergeData.getLiveOnListResult();
        NewsContentResult playbackData = newsLiveMergeData.getLivePlaybackResult();
        if (previewData != null) {
            this.previewList = previewData.getList();
            previewCount = previewData.getTotal();
        }
        if (liveOnData != null) {
            this.liveOnList = liveOnData.getList();
            liveOnCount = liveOnData.getTotal();
        }
        boolean hasPlayback = false;
        if (playbackData != null && playbackData.getList() != null && !playbackData.getList().isEmpty()) {
            hasPlayback = true;
        }
        if (!hasPlayback) {
            playbackTitleView.setVisibility(GONE);
        } else {
            playbackTitleView.setVisibility(VISIBLE);
        }
        if (previewList != null && !previewList.isEmpty()) {
            // The label shows the reported total, not the list size; for example, a total of 9
            // with 2 listed items shows 9.
            previewCountView.setText(String.format(Utils.getString(R.string.live_count), previewCount));
            previewLayout.setVisibility(View.VISIBLE);
            // The gradient runs from the theme color at the top to ColorUtils.setAlphaComponent(
            // themeColor, 0) at the bottom. It applies only on gradient sites outside festive and
            // white themes. It is never cleared here, so it persists across calls.
            if (SiteUtil.isThemeGradientSite() && !AppThemeInstance.getInstance().isFestive()
                    && !AppThemeInstance.getInstance().isWhiteTheme()) {
                themeBgView.setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                                new int[]{themeColor, ColorUtils.setAlphaComponent(themeColor, 0)})
                );
            }
            // Caps the pages at five through a subList view of the stored list, so 7 items give 5
            // pages.
            List previewPagerList = previewList.subList(0, Math.min(5, previewList.size()));
            LivePreviewCarouseAdapter adapter = new LivePreviewCarouseAdapter(previewPagerList);
            adapter.setOnItemClickListener(this);
            previewCarousel.setPages(adapter);
            // Decided on the full list size: 1 item gives a static carousel, and 2 or more loop.
            previewCarousel.setInfinite(previewList.size() > 1);
        } else {
            previewLayout.setVisibility(View.GONE);
        }

        if (liveOnList != null && !liveOnList.isEmpty()) {
            liveOnCountView.setText(String.format(Utils.getString(R.string.live_count), liveOnCount));
            liveOnLayout.setVisibility(View.VISIBLE);

            List pagerList = liveOnList.subList(0, Math.min(5, liveOnList.size()));
            LiveOnCarouseAdapter adapter = new LiveOnCarouseAdapter(R.layout.item_live_on, pagerList);
            adapter.setOnItemClickListener(this);
            liveOnCarousel.setPages(adapter);

            // Uses the full list size: 1 item gives a static carousel with no indicators, and 7
            // items give 5 looping pages with indicators.
            if (liveOnList.size() == 1) {
                liveOnCarousel.setInfinite(false);
                liveOnCarousel.setIndicatorsVisibility(View.GONE);
            } else {
                liveOnCarousel.setInfinite(true);
                liveOnCarousel.setIndicatorsVisibility(View.VISIBLE);
            }
        } else {
            liveOnLayout.setVisibility(View.GONE);
        }
    }


    @Override
    public void onItemClick(Object object, int position) {
        // The cast expects both adapters to pass NewsItemBean objects; position is not used.
        NewsItemBean newsItemBean = (NewsItemBean) object;
        if (channel == null) {
            ARouterUtils.openNewsDetail(getContext(), newsItemBean, null);
        } else {
            // Passes the channel's id and name along with the item; the first and last arguments
            // are null.
            ARouterUtils.openChannelNewsDetail(null, getContext(), newsItemBean, null, channel.getId(), channel.getName());
        }
    }
}
