/*
 * Pairs a column id with a flag for showing live cover info; the only constructor sets both once,
 * and getters read them.
 */
package com.dravator.basic.dao.model.events;

public class TdLiveEvent {

    private String columnId;
    private boolean showLiveCoverInfo;

    public TdLiveEvent(String columnId, boolean showLiveCoverInfo) {
        this.columnId = columnId;
        this.showLiveCoverInfo = showLiveCoverInfo;
    }

    public String getColumnId() {
        return columnId;
    }

    public boolean isShowLiveCoverInfo() {
        return showLiveCoverInfo;
    }
}
