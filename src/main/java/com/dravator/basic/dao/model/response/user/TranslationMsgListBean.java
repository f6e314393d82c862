/*
 * One message list item holding id, title and creation time as strings, with getters only and no
 * Parcelable support.
 */
package com.dravator.basic.dao.model.response.user;
public class TranslationMsgListBean {
    private String id;
    private String title;
    private String createTime;
    public String getId() {
        return id;
    }
    public String getTitle() {
        return title;
    }
    public String getCreateTime() {
        return createTime;
    }
}
