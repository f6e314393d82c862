/*
 * Carries a display style code and two flags, all read through getters; when unset, the style is 0
 * and both flags are false.
 */
package com.dravator.basic.dao.model.response.main;

public class LeaderConfigResponse {

    private int showStyle;
    private boolean showEnable;
    private boolean showMore;

    public int getShowStyle() {
        return showStyle;
    }

    public boolean isShowEnable() {
        return showEnable;
    }

    public boolean isShowMore() {
        return showMore;
    }
}
