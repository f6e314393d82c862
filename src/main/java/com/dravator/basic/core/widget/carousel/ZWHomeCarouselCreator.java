/*
 * Binds each carousel item as a rounded image only. bindItem finds ivImg in the holder and loads
 * the item's getCarouselImg URL through ImageLoaderUtils, with the same drawable for both
 * placeholder arguments. No title or other text is bound.
 */
package com.dravator.basic.core.widget.carousel;

import com.dravator.basic.common.utils.ImageLoaderUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.CarouselData;
import com.dravator.carousel.Carousel3Adapter;
import com.dravator.carousel.CarouselViewHolder;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import java.util.List;

public class ZWHomeCarouselCreator<T extends CarouselData> extends Carousel3Adapter<T> {

    public ZWHomeCarouselCreator(int layoutId, List<T> data) {
        super(layoutId, data);
    }

    @Override
    public final void bindItem(CarouselViewHolder holder, T data) {
        RCImageView iv = holder.itemView.findViewById(R.id.ivImg);
        ImageLoaderUtils.loadRoundedImageWithPlaceholders(0, holder.itemView.getContext(),
                iv, data.getCarouselImg(), R.drawable.vc_default_image_16_9, R.drawable.vc_default_image_16_9);
    }
}
