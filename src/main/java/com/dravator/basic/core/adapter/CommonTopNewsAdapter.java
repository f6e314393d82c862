/*
 * Binds top-news headlines into a marquee text view with an icon. Text and icon colours depend on
 * the site variant, the festive theme and the background drawable given to the constructor.
 * Tapping a headline opens its detail page through ARouterUtils. Marquee finish and reset events
 * are forwarded to the public marqueeListener, and integer payloads 1010 and 1011 stop or start
 * the marquee without a full rebind.
 */
package com.dravator.basic.core.adapter;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.common.utils.DeviceUtils;
import com.dravator.basic.common.utils.DisplayUtil;
import com.dravator.basic.core.R;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.core.widget.marquee.Marquee2TextView;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.utils.ConfigUtils;
import com.dravator.basic.dao.utils.SiteUtil;

import java.util.List;

public class CommonTopNewsAdapter extends BaseQuickAdapter<NewsItemBean, BaseViewHolder> {

    /**
     * Only a ColorDrawable whose colour is not white switches text and icon to the light colour;
     * null, white or any other drawable type keeps the dark text and theme-tinted icon.
     */
    public final Drawable backgroundDrawable;

    /**
     * May stay null, in which case marquee events are dropped.
     */
    public Marquee2TextView.OnMarqueeListener marqueeListener;

    public CommonTopNewsAdapter(@LayoutRes int layoutResId, Drawable backgroundDrawable, @Nullable List<NewsItemBean> data) {
        super(layoutResId, data);
        this.backgroundDrawable = backgroundDrawable;
        if (SiteUtil.isSiteVariant51()) {
            AppThemeInstance.getInstance().isFestive();
        }
    }

    @Override
    public final void convert(BaseViewHolder helper, NewsItemBean mData) {
        final NewsItemBean bean = mData;

        ImageView icon = helper.getViewOrNull(R.id.ivTopNews);
        Marquee2TextView tvTopNew = helper.getViewOrNull(R.id.tv_top_new);

        // Variant 33, or variant 51 in the festive theme, always uses light text and a light icon,
        // whatever the background.
        if (SiteUtil.isSiteVariant33()
                || (SiteUtil.isSiteVariant51() && AppThemeInstance.getInstance().isFestive())) {
            tvTopNew.setTextColor(getContext().getColor(R.color.white_alpha_90));
            icon.setColorFilter(getContext().getColor(R.color.white_alpha_90));
        } else {
            // For example, a ColorDrawable of Color.RED gives white_alpha_90 on both views, while
            // a GradientDrawable gives day_black_night_white text and a theme-tinted icon.
            if (backgroundDrawable == null || !(backgroundDrawable instanceof ColorDrawable)
                    || ((ColorDrawable) backgroundDrawable).getColor() == Color.WHITE) {
                tvTopNew.setTextColor(getContext().getColor(R.color.day_black_night_white));
                icon.setColorFilter(AppThemeInstance.getInstance().getAppThemeColor());
            } else {
                tvTopNew.setTextColor(getContext().getColor(R.color.white_alpha_90));
                icon.setColorFilter(getContext().getColor(R.color.white_alpha_90));
            }
        }
        // These checks run after the colour choice, so they override it: variants 57 and 17 force
        // white text, 41 and 55 black, and all four hide the icon.
        if (SiteUtil.isSiteVariant57()) {
            icon.setVisibility(View.GONE);
            tvTopNew.setTextColor(Color.WHITE);
        } else if (SiteUtil.isSiteVariant41()) {
            icon.setVisibility(View.GONE);
            tvTopNew.setTextColor(Color.BLACK);
        } else if (SiteUtil.isSiteVariant55()) {
            icon.setVisibility(View.GONE);
            tvTopNew.setTextColor(Color.BLACK);
        }
        if (SiteUtil.isSiteVariant17()) {
            icon.setVisibility(View.GONE);
            tvTopNew.setTextColor(Color.WHITE);
        }
        float minTextSize = 16;
        // Variant 51 shrinks the icon to a 4dp square and drops the default size from 16sp to
        // 14sp.
        if (SiteUtil.isSiteVariant51()) {
            ViewGroup.LayoutParams layoutParams = icon.getLayoutParams();
            layoutParams.width = (int) DeviceUtils.dp2px(4f);
            layoutParams.height = (int) DeviceUtils.dp2px(4f);
            icon.setLayoutParams(layoutParams);
            minTextSize = 14;
        }

        // In tablet font mode the size comes from a dimension resource in pixels; otherwise
        // minTextSize is applied in sp.
        if (ConfigUtils.isFontSizeCompatibleTablets()) {
            tvTopNew.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.getDimenPixels(getContext(), SiteUtil.isSiteVariant51() ? R.dimen.sp_14 : R.dimen.sp_16));
        } else {
            tvTopNew.setTextSize(TypedValue.COMPLEX_UNIT_SP, minTextSize);
        }

        // The listener is replaced on every bind, so a recycled row opens the item it currently
        // shows.
        tvTopNew.setOnClickListener(v -> ARouterUtils.openNewsDetail(getContext(), bean, null));

        tvTopNew.setOnMarqueeListener(new Marquee2TextView.OnMarqueeListener() {
            @Override
            public void onMarqueeFinish() {
                if (marqueeListener != null) {
                    marqueeListener.onMarqueeFinish();
                }
            }

            @Override
            public void onMarqueeReset() {
                if (marqueeListener != null) {
                    marqueeListener.onMarqueeReset();
                }
            }
        });
        // The title is set before resetMarquee so the scroll restarts for the new text.
        tvTopNew.setText(bean.getTitle());
        tvTopNew.resetMarquee();
    }

    @Override
    public final void convert(BaseViewHolder holder, NewsItemBean item, List<?> payloads) {
        super.convert(holder, item, payloads);
        if (!payloads.isEmpty()) {
            for (Object payload : payloads) {
                if (payload instanceof Integer) {
                    Marquee2TextView tv = holder.getView(R.id.tv_top_new);
                    // Every payload is applied in order: 1010 stops the marquee, 1011 starts it,
                    // and other values or non-Integer payloads are ignored.
                    if (((int) payload) == 1010) {
                        tv.stopMarquee();
                    } else if (((int) payload) == 1011) {
                        tv.startMarquee();
                    }
                }
            }
        }
    }

}
