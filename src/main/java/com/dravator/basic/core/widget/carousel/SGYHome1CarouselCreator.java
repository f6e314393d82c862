/*
 * Binds a carousel page that shows only an image: it loads the item's picture in mode 0 with 16:9
 * defaults, then sets the image's corner radius to 0.
 */
package com.dravator.basic.core.widget.carousel;

import com.dravator.basic.common.utils.ImageLoaderUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.CarouselData;
import com.dravator.carousel.Carousel3Adapter;
import com.dravator.carousel.CarouselViewHolder;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import java.util.List;

/**
 * ClassName: SGYHome1CarouselCreator
 */
public class SGYHome1CarouselCreator<T extends CarouselData> extends Carousel3Adapter<T> {

    public SGYHome1CarouselCreator(int layoutId, List<T> datas) {
        super(layoutId, datas);
    }

    @Override
    public final void bindItem(CarouselViewHolder holder, T item) {
        CarouselData newsInfo = (CarouselData) item;

        RCImageView imageView = holder.itemView.findViewById(R.id.ivImg);

        ImageLoaderUtils.loadRoundedImageWithPlaceholders(0,
                holder.itemView.getContext(), imageView, newsInfo.getCarouselImg(),
                R.drawable.vc_default_image_16_9, R.drawable.vc_default_image_16_9);
        // The radius is fixed at 0 and the theme's round-image flag is not read, unlike the other
        // creators here.
        imageView.setRadius(0);
    }
}
