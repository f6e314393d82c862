/*
 * Holds a content string and a creation-time string and moves them through an Android Parcel.
 * writeToParcel and the Parcel constructor handle the two strings in the same order, and CREATOR
 * lets the platform rebuild instances from a Parcel.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

public class SubscribeQABean implements Parcelable {

    private String content;
    private String createTime;

    public SubscribeQABean() {
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        dest.writeString(createTime);
    }

    /**
     * Reads content and then createTime, matching the write order. Swapping either side would put
     * each value into the other field.
     */
    protected SubscribeQABean(Parcel in) {
        content = in.readString();
        createTime = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SubscribeQABean> CREATOR = new Creator<SubscribeQABean>() {
        @Override
        public SubscribeQABean createFromParcel(Parcel in) {
            return new SubscribeQABean(in);
        }

        @Override
        public SubscribeQABean[] newArray(int size) {
            return new SubscribeQABean[size];
        }
    };
}
