/*
 * Carries paging fields, a parent id and a position as public fields, plus id, username and
 * commentId kept private. Only id and username have getters.
 */
package com.dravator.basic.dao.model.response.subscribe;

public class ChildCommentClickBean {
    public int pageNo;
    public int pageSize;
    public String parentId;
    public int position;

    private String id;
    private String username;
    private String commentId;

    public ChildCommentClickBean() {
    }

    public ChildCommentClickBean(String commentId, int a1, int a2) {
        this.commentId = commentId;
    }

    public String getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }
}
