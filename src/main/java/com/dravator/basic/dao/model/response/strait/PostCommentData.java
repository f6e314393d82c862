/*
 * Carries a comment's content, its id, its creation time and the title of the post it belongs to,
 * exposed only through getters.
 */
package com.dravator.basic.dao.model.response.strait;

public class PostCommentData {

    private String contentId;
    private String content;
    private String createTime;
    private String postTitle;

    public String getContentId() {
        return contentId;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPostTitle() {
        return postTitle;
    }
}
