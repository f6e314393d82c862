/*
 * Carousel view creator for ads: inflates layout_carousel_ad and loads each item's image into
 * ivImg with Glide, with no text and no placeholder.
 */
package com.dravator.basic.core.widget.carousel;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.CarouselData;
import com.dravator.carousel.CarouselViewCreator;

public class AdCarouselCreator<T extends CarouselData> implements CarouselViewCreator<T> {

    @Override
    public final int getLayoutId() {
        return R.layout.layout_carousel_ad;
    }

    @Override
    public final void bindView(View view, T item) {
        CarouselData carouselData = (CarouselData) item;
        ImageView ivImg = view.findViewById(R.id.ivImg);
        // The request is tied to the view's context, so Glide follows that context's lifecycle.
        Glide.with(view.getContext()).load(carouselData.getCarouselImg()).into(ivImg);
    }
}
