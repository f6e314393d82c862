package com.dravator.basic.dao.model.response.advert;

import java.util.List;

public class AdvertSpaceBean {

    private List<AdvertBean> advertList;
    private String displayDuration;
    private String displayVideoDuration;
    private String spaceCode;
    private int videoDisplayType;
    private boolean supportSkip;

    public List<AdvertBean> getAdvertList() {
        return advertList;
    }

    public String getDisplayDuration() {
        return displayDuration;
    }

    public String getDisplayVideoDuration() {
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
