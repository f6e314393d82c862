package com.dravator.basic.dao.model.response.config;

public class BgtListFont {

    private String listStateFont;

    public String getListStateFont() {
        return listStateFont;
    }
}
