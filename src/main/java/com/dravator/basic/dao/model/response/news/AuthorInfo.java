/*
 * Holds an author's description, head image, name and sign, with getters only and no Parcel
 * support.
 */
package com.dravator.basic.dao.model.response.news;

public class AuthorInfo {

    private String description;
    private String headImg;
    private String name;
    private String sign;

    public String getDescription() {
        return description;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getName() {
        return name;
    }

    public String getSign() {
        return sign;
    }
}
