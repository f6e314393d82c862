package com.dravator.basic.core.widget.carousel;

import com.dravator.basic.dao.model.response.news.CarouselData;

import java.util.List;

/** Politics carousel: rounded image with its title, as the channel banner cards. */
public class GYPoliticsCarouselCreator<T extends CarouselData> extends CarouselChannelAliasBgBannerCreator<T> {
    public GYPoliticsCarouselCreator(int layoutId, List<T> data) {
        super(layoutId, data);
    }
}
