/*
 * Describes one advert space by its code: the AdvertBean list shown there, two display durations,
 * a video display type and whether skipping is allowed. All fields are read-only through getters,
 * and this class does not parcel them.
 */
package com.dravator.basic.dao.model.response.advert;

import java.util.List;

public class AdvertSpaceBean {

    private List<AdvertBean> advertList;
    private int displayDuration;
    private int displayVideoDuration;
    private String spaceCode;
    private int videoDisplayType;
    private boolean supportSkip;

    public List<AdvertBean> getAdvertList() {
        return advertList;
    }

    public int getDisplayDuration() {
        return displayDuration;
    }

    public int getDisplayVideoDuration() {
        return displayVideoDuration;
    }

    public String getSpaceCode() {
        return spaceCode;
    }

    public int getVideoDisplayType() {
        return videoDisplayType;
    }

    public boolean isSupportSkip() {
        return supportSkip;
    }
}
