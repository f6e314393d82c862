/*
 * Binds a carousel page that shows only an image and picks the image URL by site variant.
 */
package com.dravator.basic.core.widget.carousel;

import com.dravator.basic.common.utils.ImageLoaderUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.CarouselData;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.utils.SiteUtil;
import com.dravator.carousel.Carousel3Adapter;
import com.dravator.carousel.CarouselViewHolder;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import java.util.List;

/**
 * 多个风格轮播图UI
 */
public class JXXWHome2CarouselCreator<T extends CarouselData> extends  Carousel3Adapter<T> {

    public JXXWHome2CarouselCreator(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }


    @Override
    public final void bindItem(CarouselViewHolder holder, T item) {
        RCImageView ivImg = holder.itemView.findViewById(R.id.ivImg);
        String carouselImg = item.getCarouselImg();
        // On site variant 37, every item must be a NewsItemBean with a non-null article bean,
        // because the cover image comes from there instead of getCarouselImg. Any other item type
        // throws ClassCastException on the cast.
        if (SiteUtil.isSiteVariant37()) {
            NewsItemBean data = (NewsItemBean) item;
            carouselImg = data.getArticleBean().getCoverImg();
        }
        ImageLoaderUtils.loadRoundedImageWithPlaceholders(0, holder.itemView.getContext(),
                ivImg, carouselImg, R.drawable.vc_default_image_16_9, R.drawable.vc_default_image_16_9);
    }

}
