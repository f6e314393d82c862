package com.dravator.basic.dao.model.response.config;

public class WeMediaFont {

    private String listTabDefaultColor;
    private String tabDefaultColor;

    public String getListTabDefaultColor() {
        return listTabDefaultColor;
    }

    public String getTabDefaultColor() {
        return tabDefaultColor;
    }
}
