package com.dravator.basic.dao.model.response.user;

import java.util.List;

public class SignInActivityResponse {

    private List<String> list;
    private String obj;

    public List<String> getList() {
        return list;
    }

    public String getObj() {
        return obj;
    }
}
