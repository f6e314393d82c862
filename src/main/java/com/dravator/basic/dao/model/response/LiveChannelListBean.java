package com.dravator.basic.dao.model.response;

import java.util.List;

public class LiveChannelListBean {

    private String code;
    private List<Object> localLiveNewBeans;
    private String name;
    private String id;

    public String getCode() {
        return code;
    }

    public List<Object> getLocalLiveNewBeans() {
        return localLiveNewBeans;
    }

    public void setLocalLiveNewBeans(List<Object> localLiveNewBeans) {
        this.localLiveNewBeans = localLiveNewBeans;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
