package com.dravator.basic.dao.model.response.subscribe;

public class ChildCommentClickBean {
    public int pageNo;
    public int pageSize;
    public String parentId;
    public int position;

    private String id;
    private String username;

    public String getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }
}
