package com.dravator.basic.dao.model.response.user;

public class CheckOprPermResponse {

    private String data;

    public String getData() {
        return data;
    }
}
