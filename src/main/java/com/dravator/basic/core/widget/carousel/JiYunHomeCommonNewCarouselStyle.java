/*
 * Describes the JiYun home carousel style for BaseCommonNewCarouselStyle: item type 1000, its
 * header layout, the adapter to build, and how to size the CarouselView3. onBindItem requires the
 * header to contain a prlv_progress view and hands that view to the result as a
 * ProgressRecyclerView.
 */
package com.dravator.basic.core.widget.carousel;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.dravator.basic.common.utils.DeviceUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.ResourceStrings;
import com.dravator.basic.core.utils.SystemBarUtils;
import com.dravator.basic.dao.model.response.news.CarouselData;
import com.dravator.carousel.CarouselView3;

/**
 * 新首页轮播区 Item
 */
public class JiYunHomeCommonNewCarouselStyle<T extends CarouselData> extends BaseCommonNewCarouselStyle<T> {

    @Override
    public int getItemType() {
        return 1000;
    }

    @Override
    public int getDisplayLimit() {
        return R.layout.layout_news_header_carousel_jy;
    }

    @Override
    public void onBindItem(StyleContext context, View view, Result result) {
        View progressView = view.findViewById(R.id.prlv_progress);
        // A header layout without prlv_progress fails fast with IllegalStateException instead of
        // binding without it.
        if (progressView == null) {
            throw new IllegalStateException(ResourceStrings.getString(R.id.prlv_progress, "轮播图样式布局缺少必要 View，id="));
        }
        // The cast requires the view to be a ProgressRecyclerView; any other type throws
        // ClassCastException.
        result.recyclerView = (ProgressRecyclerView) progressView;

        result.position = 32;
    }

    @Override
    public void configureView(StyleContext context, CarouselView3 carouselView) {
        //隐藏小圆点
        carouselView.setIndicatorsVisibility(View.GONE);

        Context ctx = context.context;

        int top = SystemBarUtils.getStatusBarHeight(ctx);

        float barHeight = ctx.getResources().getDimension(R.dimen.dimen49);//导航栏高度
        float tabHeight = ctx.getResources().getDimension(R.dimen.dimen40);//TAB页高度
        int realH = (int) (barHeight + tabHeight);

        // Height is status bar + a 211:375 image area scaled to screen width + bar and tab
        // heights. Example: a 1080 px screen, a 72 px status bar and dimensions of 147 and 120 px
        // give 72 + 607.68 + 267 = 946.68, truncated to 946.
        int targetHeight = (int) (top + DeviceUtils.getScreenWidth(ctx) * 211 / 375f + realH);

        //调整整体高度
        ViewGroup.LayoutParams lp = carouselView.getLayoutParams();
        lp.height = targetHeight;
        carouselView.setLayoutParams(lp);

        //改变背景色
        context.view.setBackgroundColor(Color.TRANSPARENT);
    }


    /**
     * Each call builds a new adapter over context.items, using the JiYun page layout.
     */
    @Override
    public BaseCommonNewCarouselAdapter createAdapter(StyleContext context) {
        //头图UI
        return new JiYunHomeCommonNewCarouselAdapter<>(R.layout.layout_carousel_jiyun, context.items);
    }

    @Override
    public int getLayoutRes() {
        return R.id.carousel;
    }
}
