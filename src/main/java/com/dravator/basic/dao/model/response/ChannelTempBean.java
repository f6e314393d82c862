package com.dravator.basic.dao.model.response;

import java.util.List;

public class ChannelTempBean {

    private List<String> alias;
    private int isDefaultSub;

    public List<String> getAlias() {
        return alias;
    }

    public int getIsDefaultSub() {
        return isDefaultSub;
    }
}
