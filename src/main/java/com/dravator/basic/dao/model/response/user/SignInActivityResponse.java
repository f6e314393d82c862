package com.dravator.basic.dao.model.response.user;

import java.util.List;

public class SignInActivityResponse {

    private String obj;
    private List<String> list;

    public String getObj() {
        return obj;
    }

    public List<String> getList() {
        return list;
    }
}
