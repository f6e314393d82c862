package com.dravator.basic.dao.model.response.rtf;

public class EPGBean {

    private long endTime;
    private String id;
    private long startTime;
    private String title;
    private boolean shield;
    private String playUrl;
    private boolean broadcastImg;
    private String coverImg;

    public long getEndTime() {
        return endTime;
    }

    public String getId() {
        return id;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getTitle() {
        return title;
    }

    public boolean isShield() {
        return shield;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public boolean isBroadcastImg() {
        return broadcastImg;
    }

    public String getCoverImg() {
        return coverImg;
    }
}
