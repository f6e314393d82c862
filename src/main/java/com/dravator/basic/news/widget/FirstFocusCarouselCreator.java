/*
 * Supplies the layout and the binding for carousel pages that show a news item's carousel image
 * with rounded corners.
 */
package com.dravator.basic.news.widget;

import android.view.View;
import android.widget.ImageView;

import com.dravator.basic.common.utils.ImageLoaderUtils;
import com.dravator.basic.common.utils.ResourceUtil;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.news.R;
import com.dravator.carousel.CarouselViewCreator;

public class FirstFocusCarouselCreator implements CarouselViewCreator<NewsItemBean> {

    public FirstFocusCarouselCreator() {
    }

    @Override
    public final int getLayoutId() {
        return R.layout.layout_carousel_first_focus;
    }

    @Override
    public final void bindView(View view, NewsItemBean data) {
        ImageView ivNewsImg = view.findViewById(R.id.iv_img);
        // The fallback drawable is resolved from its name at runtime and passed as both
        // placeholder arguments of the image load.
        int defaultCarousel = ResourceUtil.getDrawableId(view.getContext(), "icon_dygz_carousel_default");
        ImageLoaderUtils.loadRoundedImageWithPlaceholders(1, view.getContext(), ivNewsImg, data.getCarouselImg(),
                defaultCarousel, defaultCarousel);
    }


}
