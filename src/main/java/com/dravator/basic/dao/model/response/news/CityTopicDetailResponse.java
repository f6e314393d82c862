/*
 * Carries a topic's id and name as a Parcelable. Both fields have setters, so an instance can be
 * built empty and then filled in. The two strings are written and read in the order id, name.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;

public class CityTopicDetailResponse implements Parcelable {

    private String topicId;
    private String topicName;

    public CityTopicDetailResponse() {
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(topicId);
        dest.writeString(topicName);
    }

    /**
     * Mirror of writeToParcel, reached through CREATOR. It is also used when LifeCircleDataBean
     * rebuilds its topic list.
     */
    protected CityTopicDetailResponse(Parcel in) {
        topicId = in.readString();
        topicName = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors are in the contents.
        return 0;
    }

    /**
     * Looked up by reflection when unparceling; the name and modifiers are required.
     */
    public static final Creator<CityTopicDetailResponse> CREATOR = new Creator<CityTopicDetailResponse>() {
        @Override
        public CityTopicDetailResponse createFromParcel(Parcel in) {
            return new CityTopicDetailResponse(in);
        }

        @Override
        public CityTopicDetailResponse[] newArray(int size) {
            return new CityTopicDetailResponse[size];
        }
    };
}
