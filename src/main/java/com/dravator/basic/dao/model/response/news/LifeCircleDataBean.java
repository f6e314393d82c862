/*
 * Bundles a topic list, a user list and a userBeans string so they can be passed as one
 * Parcelable. The setters fill it in, and parceling writes the topics, then the users, then the
 * string, with the Parcel constructor reading them back in that order.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class LifeCircleDataBean implements Parcelable {

    /**
     * Its elements go through CityTopicDetailResponse's own Parcel methods, so both topicId and
     * topicName survive a round trip.
     */
    private List<CityTopicDetailResponse> topicDetailBeanList;
    private List<LifeCircleUserBean> userBeanList;
    private String userBeans;

    public LifeCircleDataBean() {
    }

    public void setTopicDetailBeanList(List<CityTopicDetailResponse> topicDetailBeanList) {
        this.topicDetailBeanList = topicDetailBeanList;
    }

    public void setUserBeanList(List<LifeCircleUserBean> userBeanList) {
        this.userBeanList = userBeanList;
    }

    public void setUserBeans(String userBeans) {
        this.userBeans = userBeans;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order topics, users, string is the layout the constructor expects. A null list is
        // written as -1 and comes back as null.
        dest.writeTypedList(topicDetailBeanList);
        dest.writeTypedList(userBeanList);
        dest.writeString(userBeans);
    }

    protected LifeCircleDataBean(Parcel in) {
        // Each list needs its element type's CREATOR, because writeTypedList stored no class
        // names.
        topicDetailBeanList = in.createTypedArrayList(CityTopicDetailResponse.CREATOR);
        userBeanList = in.createTypedArrayList(LifeCircleUserBean.CREATOR);
        userBeans = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero: no file descriptors.
        return 0;
    }

    /**
     * Looked up by reflection when this type is unparceled.
     */
    public static final Creator<LifeCircleDataBean> CREATOR = new Creator<LifeCircleDataBean>() {
        @Override
        public LifeCircleDataBean createFromParcel(Parcel in) {
            return new LifeCircleDataBean(in);
        }

        @Override
        public LifeCircleDataBean[] newArray(int size) {
            return new LifeCircleDataBean[size];
        }
    };
}
