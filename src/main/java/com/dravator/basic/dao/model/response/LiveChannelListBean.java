package com.dravator.basic.dao.model.response;

import java.util.List;

public class LiveChannelListBean {

    private String code;
    private String id;
    private List<Object> localLiveNewBeans;
    private String name;

    public String getCode() {
        return code;
    }

    public String getId() {
        return id;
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
}
