/*
 * Binds NewsItemBean headlines into top-news rows whose look depends on SiteUtil site flags. The
 * title, the publish time and a leading dot image are each set only when the layout contains that
 * view. A second convert overload takes Integer payloads that start or stop marquee scrolling on
 * the title. The optional background drawable given at construction is read only on
 * background-aware sites, where it decides the contrasting title and dot colours.
 */
package com.dravator.basic.core.adapter;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.common.utils.DeviceUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.marquee.Marquee2TextView;
import com.dravator.basic.core.widget.marquee.Marquee3TextView;
import com.dravator.basic.core.widget.marquee.MarqueeTextView;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.utils.ConfigUtils;
import com.dravator.basic.dao.utils.DateUtils;
import com.dravator.basic.dao.utils.SiteUtil;

import java.util.List;

public class TopNewsAdapter extends BaseQuickAdapter {

    /**
     * May be null. Below, only a ColorDrawable whose colour is not exactly white is treated as a
     * non-white background.
     */
    public final Drawable backgroundDrawable;

    public TopNewsAdapter(int layoutResId, @Nullable List data) {
        // Passes a null background, so on background-aware sites rows from this constructor always
        // get the default title and dot colours.
        this(layoutResId,null, data);
    }

    public TopNewsAdapter(int layoutResId, Drawable backgroundDrawable,@Nullable List<NewsItemBean> data) {
        super(layoutResId, data);
        this.backgroundDrawable = backgroundDrawable;
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        NewsItemBean newsItemBean = (NewsItemBean) obj;
        // getViewOrNull lets a layout without a title skip the whole title block.
        TextView tvTopNew = baseViewHolder.getViewOrNull(R.id.tv_top_new);
        if (tvTopNew != null){
            // Origin-title sites hide the normal title and write into a second view. That second
            // view is then the one styled here and recoloured later by the background-aware block.
            // It is looked up with getView, not getViewOrNull.
            if (SiteUtil.isOriginTitleSite()){
                tvTopNew.setVisibility(View.GONE);
                tvTopNew = baseViewHolder.getView(R.id.tv_top_new_origin);
                tvTopNew.setVisibility(View.VISIBLE);
            }

            // The title is parsed as HTML, so tags and entities in it are rendered rather than
            // shown as text.
            tvTopNew.setText(Html.fromHtml(newsItemBean.getTitle()));
            // The site checks that follow are separate ifs that run in order, and a later match
            // overrides the size or colour an earlier one set. For example, a site that is both
            // blue-dot and medium-title ends up at 16sp, not 18sp.
            if (SiteUtil.isBlueDotSite()){
                tvTopNew.setTextSize(18);
            }
            if (SiteUtil.isLargeWhiteTitleSite()){
                tvTopNew.setTextSize(18);
                tvTopNew.setTextColor(Color.WHITE);
            }
            if (SiteUtil.isMediumTitleSite() || SiteUtil.isGreenDotSite() || SiteUtil.isOriginTitleSite()){
                tvTopNew.setTextSize(16);
            }
            if (SiteUtil.isBlackTitleSite()){
                tvTopNew.setTextSize(16);
                tvTopNew.setTextColor(Color.BLACK);
            }
            if (TextUtils.equals("43f8a9ce3f258ebe2af7bf6c1f304fc1", "43f8a9ce3f258ebe2af7bf6c1f304fc1")
                    || SiteUtil.isWhiteTitleSite()
                    || SiteUtil.isWhiteDotSite()
                    || SiteUtil.isHiddenDotSite()) {
                tvTopNew.setTextSize(16);
                tvTopNew.setTextColor(Color.WHITE);
            }
            if (SiteUtil.isDarkTitleSite()){
                tvTopNew.setTextSize(16);
                tvTopNew.setTextColor(getContext().getColor(R.color.black_p90));
            }

            if (SiteUtil.isGreenTintedDotSite()){
                tvTopNew.setTextColor(Color.BLACK);
                tvTopNew.setTextSize(16);
            }
            if (SiteUtil.isSmallWhiteTitleSite()){
                tvTopNew.setTextColor(Color.WHITE);
                tvTopNew.setTextSize(14);
            }

            // Themed-title sites change only the colour and keep whatever size an earlier check
            // chose. Dark theme or a festive theme gives white; otherwise black_p90 is used.
            if (SiteUtil.isThemedTitleSite()){
                if (ConfigUtils.isDarkTheme() || AppThemeInstance.getInstance().isFestive()) {
                    tvTopNew.setTextColor(Color.WHITE);
                } else {
                    tvTopNew.setTextColor(getContext().getColor(R.color.black_p90));
                }
            }
        }

        TextView tvTime = baseViewHolder.getViewOrNull(R.id.tv_news_time);
        if (tvTime != null){
            // The time is formatted by DateUtils from the item's publish time, not shown raw.
            tvTime.setText(DateUtils.formatNewsTime(newsItemBean.getPublishTime(), false));
        }

        ImageView imageView = baseViewHolder.getViewOrNull(R.id.ivTopNews);
        if (imageView != null){
            // The dot styling is an if/else chain, unlike the title checks, so only the first
            // matching site flag applies and the order sets the priority.
            if (SiteUtil.isTintedDotSite() || SiteUtil.isBlackTitleSite()) {
                imageView.setColorFilter(AppThemeInstance.getInstance().getAppThemeColor());
            } else if (SiteUtil.isGreenDotSite()) {
                imageView.setImageResource(R.drawable.shape_circular_green);
            } else if (SiteUtil.isBlueDotSite()){
                imageView.setImageResource(R.drawable.shape_circular_theme_blue);
            } else if (SiteUtil.isOriginTitleSite()){
                imageView.setImageResource(R.drawable.shape_circular_theme_blue_corner1);
            } else if (TextUtils.equals("43f8a9ce3f258ebe2af7bf6c1f304fc1", "43f8a9ce3f258ebe2af7bf6c1f304fc1")){
                imageView.setImageResource(R.drawable.shape_circular_white_corner1);
            } else if (SiteUtil.isHiddenDotSite() || SiteUtil.isDarkTitleSite()){
                imageView.setVisibility(View.GONE);
            } else if (SiteUtil.isGreenTintedDotSite()){
                imageView.setImageResource(R.drawable.shape_circular_green);
                imageView.setColorFilter(AppThemeInstance.getInstance().getAppThemeColor());
            } else if (SiteUtil.isSmallWhiteTitleSite()){
                imageView.setImageResource(R.drawable.shape_circular_white);
            } else if (SiteUtil.isLargeWhiteTitleSite() || SiteUtil.isWhiteDotSite()){
                // This is the only branch that sets the dot VISIBLE again after another branch has
                // hidden it.
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.drawable.shape_circular_white);
            }else {
                // In the fallback, the layout's own drawable keeps its shape. If it is a
                // GradientDrawable, it gets a 2dp stroke in the theme colour; any other drawable
                // is left alone.
                Drawable drawable = imageView.getDrawable();
                if (drawable instanceof GradientDrawable){
                    ((GradientDrawable)drawable).setStroke(SizeUtils.dp2px(2), AppThemeInstance.getInstance().getAppThemeColor());
                }
            }
        }
        // This runs after all the site styling above and overrides the title colour and the dot
        // image and tint. It also sets the dot's layout size to 4dp by 4dp. It needs both views to
        // be present.
        if (SiteUtil.isBackgroundAwareSite()){
            if (imageView != null && tvTopNew != null){
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                layoutParams.height = (int) DeviceUtils.dp2px(getContext(), 4);
                layoutParams.width = (int) DeviceUtils.dp2px(getContext(), 4);
                imageView.setImageResource(R.drawable.shape_circular_white);
                // Example: a black ColorDrawable gives a white title and a white-tinted dot. A
                // white ColorDrawable, any other drawable type, or null gives a
                // day_black_night_white title and a dot tinted with the theme colour.
                if (backgroundDrawable != null && backgroundDrawable instanceof ColorDrawable && ((ColorDrawable) backgroundDrawable).getColor() != Color.WHITE){
                    tvTopNew.setTextColor(Color.WHITE);
                    imageView.setColorFilter(getContext().getColor(R.color.white));
                }else {
                    tvTopNew.setTextColor(getContext().getColor(R.color.day_black_night_white));
                    imageView.setColorFilter(AppThemeInstance.getInstance().getAppThemeColor());
                }

            }
        }
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object obj, List list) {
        super.convert(baseViewHolder, (NewsItemBean) obj, list);
        // With the early return, only partial updates that carry payloads reach the loop.
        if (list.isEmpty()) return;
        for (Object payload : list) {
            // Payloads that are not Integers are ignored. 1010 starts scrolling, 1011 stops it,
            // and other integers do nothing. The title is looked up as tv_top_new even on
            // origin-title sites.
            if (payload instanceof Integer) {
                TextView tvTopNew = baseViewHolder.getView(R.id.tv_top_new);
                // Only the first marquee class that matches in this chain has its methods called.
                if (tvTopNew instanceof Marquee3TextView) {
                    if ((int) payload == 1010) {
                        ((Marquee3TextView) tvTopNew).startScrolling();
                    } else if ((int) payload == 1011) {
                        ((Marquee3TextView) tvTopNew).stopScrolling();
                    }
                } else if (tvTopNew instanceof Marquee2TextView) {
                    if ((int) payload == 1010) {
                        ((Marquee2TextView) tvTopNew).startMarquee();
                    } else if ((int) payload == 1011) {
                        ((Marquee2TextView) tvTopNew).stopMarquee();
                    }
                } else if (tvTopNew instanceof MarqueeTextView) {
                    if ((int) payload == 1010) {
                        ((MarqueeTextView) tvTopNew).startMarquee();
                    } else if ((int) payload == 1011) {
                        ((MarqueeTextView) tvTopNew).stopMarquee();
                    }
                }
            }
        }
    }

}
