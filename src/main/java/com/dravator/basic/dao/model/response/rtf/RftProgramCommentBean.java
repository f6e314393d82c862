/*
 * Holds one comment: creation time as a string, id, text, and the commenting user's icon, id and
 * name. The class has only getters and is neither Serializable nor Parcelable.
 */
package com.dravator.basic.dao.model.response.rtf;

public class RftProgramCommentBean {

    private String createtime;
    private String id;
    private String txt;
    private String userIcon;
    private String userId;
    private String userName;

    public String getCreatetime() {
        return createtime;
    }

    public String getId() {
        return id;
    }

    public String getTxt() {
        return txt;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }
}
