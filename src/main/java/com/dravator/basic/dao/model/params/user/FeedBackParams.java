package com.dravator.basic.dao.model.params.user;

import java.util.ArrayList;

public class FeedBackParams {

    private String map;
    private String content;
    private ArrayList<String> files;
    private int type;

    public String getMap() {
        return map;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFiles(ArrayList<String> files) {
        this.files = files;
    }

    public void setType(int type) {
        this.type = type;
    }
}
