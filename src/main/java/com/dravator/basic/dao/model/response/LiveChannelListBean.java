/*
 * Holds one live channel entry with a name, a code, an id and a list of LiveNewBean items. name
 * and code come only from the constructor, and id has no setter in this class. The item list is
 * attached later through its setter and stays null until then.
 */
package com.dravator.basic.dao.model.response;

import com.dravator.basic.dao.model.response.news.LiveNewBean;

import java.util.List;

public class LiveChannelListBean {

    private String code;
    private String id;
    private List<LiveNewBean> localLiveNewBeans;
    private String name;

    public LiveChannelListBean(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public String getId() {
        return id;
    }

    public List<LiveNewBean> getLocalLiveNewBeans() {
        return localLiveNewBeans;
    }

    public void setLocalLiveNewBeans(List<LiveNewBean> localLiveNewBeans) {
        this.localLiveNewBeans = localLiveNewBeans;
    }

    public String getName() {
        return name;
    }
}
