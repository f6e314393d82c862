package com.dravator.basic.dao.model.response.subscribe;

public class MediaGroupItemBean {

    private String logo;
    private String name;
    private boolean select;

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }
}
