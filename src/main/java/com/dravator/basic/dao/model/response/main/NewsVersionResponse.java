package com.dravator.basic.dao.model.response.main;

import java.util.List;

public class NewsVersionResponse {

    private String c;
    private String l;
    private List<String> s;

    public String getC() {
        return c;
    }

    public String getL() {
        return l;
    }

    public List<String> getS() {
        return s;
    }
}
