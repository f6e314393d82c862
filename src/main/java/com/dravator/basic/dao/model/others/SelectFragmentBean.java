package com.dravator.basic.dao.model.others;

public class SelectFragmentBean {

    private String fragmentId;
    private String tvDesc;
    private String tvName;

    public String getFragmentId() {
        return fragmentId;
    }

    public String getTvDesc() {
        return tvDesc;
    }

    public String getTvName() {
        return tvName;
    }
}
