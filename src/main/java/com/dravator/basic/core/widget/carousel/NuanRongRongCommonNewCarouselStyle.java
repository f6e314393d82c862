/*
 * Describes a wide 4:1 carousel style for BaseCommonNewCarouselStyle, with item type 1001. It
 * leaves the CarouselView3 unchanged and only marks the bind result as loading.
 */
package com.dravator.basic.core.widget.carousel;

import android.view.View;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.CarouselData;
import com.dravator.carousel.CarouselView3;

/**
 * 首页轮播区 Item
 */
public class NuanRongRongCommonNewCarouselStyle<T extends CarouselData> extends BaseCommonNewCarouselStyle<T> {

    @Override
    public int getItemType() {
        return 1001;
    }

    @Override
    public int getDisplayLimit() {
        return R.layout.layout_news_header_carousel105;
    }

    @Override
    public void onBindItem(StyleContext context, View view, Result result) {
        // Unlike the JiYun style, this sets no recycler view or position on the result, only the
        // loading flag.
        result.loading = true;
    }

    /**
     * Intentionally empty: the carousel keeps its own size, indicator dots and background.
     */
    @Override
    public void configureView(StyleContext context, CarouselView3 carouselView) {
    }


    @Override
    public BaseCommonNewCarouselAdapter createAdapter(StyleContext context) {
        //头图UI
        return new NuanRongRongCommonNewCarouselAdapter<>(R.layout.layout_carousel_eerduosi_4_1, context.items);
    }

    @Override
    public int getLayoutRes() {
        return R.id.carousel;
    }
}
