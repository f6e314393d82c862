package com.dravator.basic.dao.model.response.video;

public class VideoActivityBean {

    private String coverImg;
    private int displayEndTime;
    private int displayStartTime;
    private int tipIconType;
    private String title;
    private int videoTime;
    private boolean tips;

    public String getCoverImg() {
        return coverImg;
    }

    public int getDisplayEndTime() {
        return displayEndTime;
    }

    public int getDisplayStartTime() {
        return displayStartTime;
    }

    public int getTipIconType() {
        return tipIconType;
    }

    public String getTitle() {
        return title;
    }

    public int getVideoTime() {
        return videoTime;
    }

    public boolean isTips() {
        return tips;
    }
}
