/*
 * Holds one message: id, an int resource type, nickname, text and a resource address. Being
 * Serializable is what lets MessageListResult parcel it with writeList.
 */
package com.dravator.basic.dao.model.response.rtf;

import java.io.Serializable;

public class MessageBean implements Serializable {

    private String id;
    private int resourceType;
    private String nickName;
    private String content;
    private String resourceUrl;

    public String getId() {
        return id;
    }

    public int getResourceType() {
        return resourceType;
    }

    public String getNickName() {
        return nickName;
    }

    public String getContent() {
        return content;
    }

    public String getResourceUrl() {
        return resourceUrl;
    }
}
