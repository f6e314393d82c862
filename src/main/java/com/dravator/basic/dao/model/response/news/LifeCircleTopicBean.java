/*
 * Carries a topic's id and name as a read-only Parcelable, written and read in the order id, name.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;

public class LifeCircleTopicBean implements Parcelable {

    private String topicId;
    private String topicName;

    public LifeCircleTopicBean() {
    }

    public String getTopicId() {
        return topicId;
    }

    public String getTopicName() {
        return topicName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(topicId);
        dest.writeString(topicName);
    }

    /**
     * Mirror of writeToParcel, reached through CREATOR.
     */
    protected LifeCircleTopicBean(Parcel in) {
        topicId = in.readString();
        topicName = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero: no file descriptors.
        return 0;
    }

    /**
     * Android reads this field by reflection to rebuild instances and arrays.
     */
    public static final Creator<LifeCircleTopicBean> CREATOR = new Creator<LifeCircleTopicBean>() {
        @Override
        public LifeCircleTopicBean createFromParcel(Parcel in) {
            return new LifeCircleTopicBean(in);
        }

        @Override
        public LifeCircleTopicBean[] newArray(int size) {
            return new LifeCircleTopicBean[size];
        }
    };
}
