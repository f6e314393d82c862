/*
 * Parcelable record of thirteen values, eleven strings and two ints (isFixed and layout), that
 * writeToParcel and the parcel constructor handle in one fixed order. It is the element type of
 * FootListBean.TopNavBean's typed list, and its nested ChannelType enum is separate from the
 * String channelType field.
 */
package com.dravator.basic.dao.model.response.config;

import android.os.Parcel;
import android.os.Parcelable;

public class NavListBean implements Parcelable {

    private String alias;
    private String channelType;
    private String description;
    private String icon;
    private String id;
    private int isFixed;
    private int layout;
    private String linkUrl;
    private String name;
    private String outLinkCode;
    private String sourceType;
    private String toolType;
    private String jsonPath;

    public NavListBean() {
    }

    /**
     * Sets only toolType; every other field keeps its default, null for the strings and 0 for
     * isFixed and layout.
     */
    public NavListBean(String toolType) {
        this.toolType = toolType;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getChannelType() {
        return channelType;
    }

    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsFixed() {
        return isFixed;
    }

    public int getLayout() {
        return layout;
    }

    public void setLayout(int layout) {
        this.layout = layout;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOutLinkCode() {
        return outLinkCode;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getToolType() {
        return toolType;
    }

    public void setToolType(String toolType) {
        this.toolType = toolType;
    }

    public void setJsonPath(String jsonPath) {
        this.jsonPath = jsonPath;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is alias through jsonPath as declared; because eleven of the values are strings, a
        // mismatch with the constructor's reads would not throw, just swap field contents.
        dest.writeString(alias);
        dest.writeString(channelType);
        dest.writeString(description);
        dest.writeString(icon);
        dest.writeString(id);
        dest.writeInt(isFixed);
        dest.writeInt(layout);
        dest.writeString(linkUrl);
        dest.writeString(name);
        dest.writeString(outLinkCode);
        dest.writeString(sourceType);
        dest.writeString(toolType);
        // jsonPath is written last, so a new field appended after it must also be read after
        // jsonPath.
        dest.writeString(jsonPath);
    }

    protected NavListBean(Parcel in) {
        alias = in.readString();
        channelType = in.readString();
        description = in.readString();
        icon = in.readString();
        id = in.readString();
        // The two ints sit between id and linkUrl in both write and read order.
        isFixed = in.readInt();
        layout = in.readInt();
        linkUrl = in.readString();
        name = in.readString();
        outLinkCode = in.readString();
        sourceType = in.readString();
        toolType = in.readString();
        jsonPath = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Passed to createTypedArrayList by FootListBean.TopNavBean, so it must rebuild items from
     * exactly the bytes writeToParcel produced.
     */
    public static final Creator<NavListBean> CREATOR = new Creator<NavListBean>() {
        @Override
        public NavListBean createFromParcel(Parcel in) {
            return new NavListBean(in);
        }

        @Override
        public NavListBean[] newArray(int size) {
            return new NavListBean[size];
        }
    };

    /**
     * Lower-case constants, so valueOf matches exact text only: valueOf("pull") returns pull,
     * while valueOf("Pull") throws IllegalArgumentException; channelType stays a String and is not
     * converted here.
     */
    public static enum ChannelType {
        level, pull, title
    }
}
