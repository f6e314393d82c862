package com.dravator.basic.dao.model.response.news;

public class CarouselData {

    private String carouselImg;
    private String carouselTag;
    private String carouselTitle;
    private String carouselVideo;
    private boolean empty;
    private boolean notShowCarouseTitle;
    private boolean videoNews;

    public String getCarouselImg() {
        return carouselImg;
    }

    public String getCarouselTag() {
        return carouselTag;
    }

    public String getCarouselTitle() {
        return carouselTitle;
    }

    public String getCarouselVideo() {
        return carouselVideo;
    }

    public boolean isEmpty() {
        return empty;
    }

    public boolean isNotShowCarouseTitle() {
        return notShowCarouseTitle;
    }

    public boolean isVideoNews() {
        return videoNews;
    }
}
