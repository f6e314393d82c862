package com.dravator.basic.dao.model.response.rtf;

public class EPGBean {

    private String coverImg;
    private long endTime;
    private String id;
    private String playUrl;
    private long startTime;
    private String title;
    private boolean broadcastImg;
    private boolean shield;

    public String getCoverImg() {
        return coverImg;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getId() {
        return id;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getTitle() {
        return title;
    }

    public boolean isBroadcastImg() {
        return broadcastImg;
    }

    public boolean isShield() {
        return shield;
    }
}
