/*
 * Holds a description, id, logo, name and two int flags, and round-trips them through a Parcel. It
 * implements Parcelable directly rather than extending BaseResponse, so it writes no base-class
 * fields and supplies describeContents itself.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

public class SubscribeBean implements Parcelable {

    private String description;
    private String id;
    private int isSubscribe;
    private int isVipAuthentication;
    private String logo;
    private String name;

    public SubscribeBean() {
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public int getIsSubscribe() {
        return isSubscribe;
    }

    /**
     * The only setter, so isSubscribe is the one field callers can change after construction.
     */
    public void setIsSubscribe(int isSubscribe) {
        this.isSubscribe = isSubscribe;
    }

    public int getIsVipAuthentication() {
        return isVipAuthentication;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in declaration order with no leading base data; the constructor reads
        // them in that same order.
        dest.writeString(description);
        dest.writeString(id);
        dest.writeInt(isSubscribe);
        dest.writeInt(isVipAuthentication);
        dest.writeString(logo);
        dest.writeString(name);
    }

    protected SubscribeBean(Parcel in) {
        description = in.readString();
        id = in.readString();
        isSubscribe = in.readInt();
        isVipAuthentication = in.readInt();
        logo = in.readString();
        name = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero declares that the written data holds no file descriptors.
        return 0;
    }

    public static final Creator<SubscribeBean> CREATOR = new Creator<SubscribeBean>() {
        @Override
        public SubscribeBean createFromParcel(Parcel in) {
            return new SubscribeBean(in);
        }

        @Override
        public SubscribeBean[] newArray(int size) {
            return new SubscribeBean[size];
        }
    };
}
