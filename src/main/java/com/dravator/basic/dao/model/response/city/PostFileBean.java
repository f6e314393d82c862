package com.dravator.basic.dao.model.response.city;

import java.util.List;

public class PostFileBean {

    private List<String> path_s;

    public List<String> getPath_s() {
        return path_s;
    }
}
