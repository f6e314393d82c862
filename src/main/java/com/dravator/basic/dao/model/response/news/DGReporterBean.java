/*
 * Holds a reporter entry's ids, name, face image path and int author type. The selected string is
 * the only field with a setter, and the class has no Parcel support.
 */
package com.dravator.basic.dao.model.response.news;

public class DGReporterBean {

    private int authorType;
    private String faceImgPath;
    private String id;
    private String memberId;
    private String name;
    private String selected;

    public int getAuthorType() {
        return authorType;
    }

    public String getFaceImgPath() {
        return faceImgPath;
    }

    public String getId() {
        return id;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getName() {
        return name;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }
}
