package com.dravator.basic.dao.model.response;

import java.util.List;

public class ChannelTempBean {

    private List<String> alias;
    private int isDefaultSub;

    public ChannelTempBean() {
    }

    public ChannelTempBean(List<String> alias, int isDefaultSub) {
        this.alias = alias;
        this.isDefaultSub = isDefaultSub;
    }

    public List<String> getAlias() {
        return alias;
    }

    public int getIsDefaultSub() {
        return isDefaultSub;
    }
}
