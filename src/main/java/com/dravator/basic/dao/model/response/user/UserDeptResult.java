package com.dravator.basic.dao.model.response.user;

import java.util.List;

public class UserDeptResult {

    private List<String> list;
    private List<String> alias;
    private List<String> btns;
    private String utoken;
    private String lesseeCode;
    private String obj;

    public List<String> getList() {
        return list;
    }

    public List<String> getAlias() {
        return alias;
    }

    public List<String> getBtns() {
        return btns;
    }

    public String getUtoken() {
        return utoken;
    }

    public String getLesseeCode() {
        return lesseeCode;
    }

    public String getObj() {
        return obj;
    }
}
