package com.dravator.basic.dao.model.params.news;

public class ClassifySearchNewsParam {

    private String color;

    public void setColor(String color) {
        this.color = color;
    }
}
