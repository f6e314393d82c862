package com.dravator.basic.dao.model.response.main;

public class LeaderChannelBean {

    private String children;
    private String id;
    private String name;

    public String getChildren() {
        return children;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
