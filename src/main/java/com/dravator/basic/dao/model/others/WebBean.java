/*
 * Parcelable holder of an int type, a title and two URL strings, url and otherUrl. It can be
 * passed through a Parcel and rebuilt field by field in a fixed order.
 */
package com.dravator.basic.dao.model.others;

import android.os.Parcel;
import android.os.Parcelable;

public class WebBean implements Parcelable {

    private int type;
    private String url;
    private String title;
    private String otherUrl;

    public WebBean() {
    }

    public WebBean(int type, String title, String otherUrl) {
        this.type = type;
        this.title = title;
        this.otherUrl = otherUrl;
        // url starts as the same string as otherUrl; setUrl later changes only url, so the two can
        // differ afterwards.
        this.url = otherUrl;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order type, url, title, otherUrl must match the read order in the Parcel
        // constructor, or values land in the wrong fields.
        dest.writeInt(type);
        dest.writeString(url);
        dest.writeString(title);
        dest.writeString(otherUrl);
    }

    protected WebBean(Parcel in) {
        type = in.readInt();
        url = in.readString();
        title = in.readString();
        otherUrl = in.readString();
    }

    @Override
    public int describeContents() {
        // 0 means the parceled contents include no file descriptors.
        return 0;
    }

    /**
     * CREATOR is the static field Android looks up to rebuild a WebBean from a Parcel and to make
     * arrays of it.
     */
    public static final Creator<WebBean> CREATOR = new Creator<WebBean>() {
        @Override
        public WebBean createFromParcel(Parcel in) {
            return new WebBean(in);
        }

        @Override
        public WebBean[] newArray(int size) {
            return new WebBean[size];
        }
    };
}
