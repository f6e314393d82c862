package com.dravator.basic.dao.model.response.community;

public class SpecifyStreetResponse {

    private String info;

    public String getInfo() {
        return info;
    }
}
