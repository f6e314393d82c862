/*
 * Holds the advert spaces of one response together with a timestamp string. Only the local flag
 * has a setter, so it can be marked after the rest has been filled in.
 */
package com.dravator.basic.dao.model.response.advert;

import java.util.List;

public class AdvertResponse {

    private List<AdvertSpaceBean> data;
    private String timeStamp;
    private boolean local;

    public List<AdvertSpaceBean> getData() {
        return data;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public boolean isLocal() {
        return local;
    }

    public void setLocal(boolean local) {
        this.local = local;
    }
}
