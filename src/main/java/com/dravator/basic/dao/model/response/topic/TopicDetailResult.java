/*
 * Holds a topic's id, tally, title, URL, carousel item list and detail JSON path, and parcels them
 * in one fixed order that the Parcel constructor reads back in step. Only the carousel list has a
 * setter; the other fields are exposed through getters alone.
 */
package com.dravator.basic.dao.model.response.topic;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.List;

public class TopicDetailResult implements Parcelable {

    private String id;
    private String tally;
    private String title;
    private String url;
    private List<NewsItemBean> carouselList;
    private String detailJsonPath;

    public TopicDetailResult() {
    }

    public TopicDetailResult(boolean a0) {
    }

    public String getId() {
        return id;
    }

    public String getTally() {
        return tally;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public List<NewsItemBean> getCarouselList() {
        return carouselList;
    }

    public String getDetailJsonPath() {
        return detailJsonPath;
    }

    public void setCarouselList(List<NewsItemBean> carouselList) {
        this.carouselList = carouselList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(tally);
        dest.writeString(title);
        dest.writeString(url);
        // The carousel list sits between url and detailJsonPath in the stream. Each item goes
        // through NewsItemBean's own parceling, and a null list reads back as null.
        dest.writeTypedList(carouselList);
        dest.writeString(detailJsonPath);
    }

    /**
     * Reached through CREATOR, including when TopicDetailJsonResponse reads its nested
     * topicDetail. It must read exactly what writeToParcel wrote, in the same order.
     */
    protected TopicDetailResult(Parcel in) {
        id = in.readString();
        tally = in.readString();
        title = in.readString();
        url = in.readString();
        carouselList = in.createTypedArrayList(NewsItemBean.CREATOR);
        detailJsonPath = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TopicDetailResult> CREATOR = new Creator<TopicDetailResult>() {
        @Override
        public TopicDetailResult createFromParcel(Parcel in) {
            return new TopicDetailResult(in);
        }

        @Override
        public TopicDetailResult[] newArray(int size) {
            return new TopicDetailResult[size];
        }
    };
}
