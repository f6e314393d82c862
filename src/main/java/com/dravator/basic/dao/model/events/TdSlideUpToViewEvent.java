/*
 * Carries a column id and a slide-up support flag from its constructor, plus action, x and y
 * strings, each read through a getter. The constructor sets only the first two, so action, x and y
 * start out null.
 */
package com.dravator.basic.dao.model.events;

public class TdSlideUpToViewEvent {

    private String action;
    private String columnId;
    private String x;
    private String y;
    private boolean supportSlideUp;

    public TdSlideUpToViewEvent(String columnId, boolean supportSlideUp) {
        this.columnId = columnId;
        this.supportSlideUp = supportSlideUp;
    }

    public String getAction() {
        return action;
    }

    public String getColumnId() {
        return columnId;
    }

    public String getX() {
        return x;
    }

    public String getY() {
        return y;
    }

    public boolean isSupportSlideUp() {
        return supportSlideUp;
    }
}
