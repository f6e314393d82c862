package com.dravator.basic.dao.model.params.news;

public class OtherSiteParams {

    private String otherSite;

    public String getOtherSite() {
        return otherSite;
    }
}
