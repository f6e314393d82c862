/*
 * Contract for a carousel item: image, tag, title and video strings, plus flags for an empty item,
 * a hidden title and video news.
 */
package com.dravator.basic.dao.model.response.news;

public interface CarouselData {

    String getCarouselImg();

    String getCarouselTag();

    String getCarouselTitle();

    String getCarouselVideo();

    boolean isEmpty();

    boolean isNotShowCarouseTitle();

    boolean isVideoNews();
}
