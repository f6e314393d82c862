/*
 * Groups three string lists (alias, btns and list) with lesseeCode, obj and utoken strings. The
 * getters return the stored lists themselves, which are null when never filled.
 */
package com.dravator.basic.dao.model.response.user;

import java.util.List;

public class UserDeptResult {

    private List<String> alias;
    private List<String> btns;
    private String lesseeCode;
    private List<String> list;
    private String obj;
    private String utoken;

    public List<String> getAlias() {
        return alias;
    }

    public List<String> getBtns() {
        return btns;
    }

    public String getLesseeCode() {
        return lesseeCode;
    }

    public List<String> getList() {
        return list;
    }

    public String getObj() {
        return obj;
    }

    public String getUtoken() {
        return utoken;
    }
}
