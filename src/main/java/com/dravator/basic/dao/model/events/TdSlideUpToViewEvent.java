package com.dravator.basic.dao.model.events;

public class TdSlideUpToViewEvent {

    private String action;
    private String x;
    private String y;
    private String columnId;
    private boolean supportSlideUp;

    public String getAction() {
        return action;
    }

    public String getX() {
        return x;
    }

    public String getY() {
        return y;
    }

    public String getColumnId() {
        return columnId;
    }

    public boolean isSupportSlideUp() {
        return supportSlideUp;
    }
}
