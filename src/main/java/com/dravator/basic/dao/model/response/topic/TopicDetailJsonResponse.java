/*
 * Holds one page of topic detail data on top of the shared response fields: a channel list,
 * content and carousel item lists, paging numbers, two flags, a nested TopicDetailResult and a
 * total. Instances can be copied with clone or sent through a Parcel. Parceling writes the base
 * fields first and then this class's own fields in one fixed order, which the Parcel constructor
 * mirrors.
 */
package com.dravator.basic.dao.model.response.topic;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import java.util.List;

public class TopicDetailJsonResponse extends BaseResponse implements Cloneable {

    private List<TopicChannelBean> channelList;
    private List<NewsItemBean> contentList;
    private boolean successful;
    private List<NewsItemBean> carouseList;
    private int contentType;
    private boolean hasChild;
    private int jsonSize;
    private int pageNum;
    private int pageSize;
    private TopicDetailResult topicDetail;
    private int total;

    public TopicDetailJsonResponse() {
    }

    public List<TopicChannelBean> getChannelList() {
        return channelList;
    }

    public void setChannelList(List<TopicChannelBean> channelList) {
        this.channelList = channelList;
    }

    public List<NewsItemBean> getContentList() {
        return contentList;
    }

    public void setContentList(List<NewsItemBean> contentList) {
        this.contentList = contentList;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public List<NewsItemBean> getCarouseList() {
        return carouseList;
    }

    public TopicDetailResult getTopicDetail() {
        return topicDetail;
    }

    public void setCarouseList(List<NewsItemBean> carouseList) {
        this.carouseList = carouseList;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setHasChild(boolean hasChild) {
        this.hasChild = hasChild;
    }

    public void setJsonSize(int jsonSize) {
        this.jsonSize = jsonSize;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setTopicDetail(TopicDetailResult topicDetail) {
        this.topicDetail = topicDetail;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Turns the checked CloneNotSupportedException into an AssertionError, which fits because the
     * class declares Cloneable. This method copies no field itself, so the copy's lists and
     * topicDetail are whatever super.clone produces; with Object.clone they are the same
     * references as in the original.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(channelList);
        dest.writeTypedList(contentList);
        // successful and hasChild each go out as one byte, 1 or 0, and are read back as true for
        // any non-zero byte.
        dest.writeByte(successful ? (byte) 1 : (byte) 0);
        dest.writeTypedList(carouseList);
        dest.writeInt(contentType);
        dest.writeByte(hasChild ? (byte) 1 : (byte) 0);
        dest.writeInt(jsonSize);
        dest.writeInt(pageNum);
        dest.writeInt(pageSize);
        // writeParcelable stores the class name before the object's fields, so the reader can pick
        // TopicDetailResult's CREATOR. A null topicDetail is written as a null name and reads back
        // as null.
        dest.writeParcelable(topicDetail, flags);
        dest.writeInt(total);
    }

    protected TopicDetailJsonResponse(Parcel in) {
        super(in);
        channelList = in.createTypedArrayList(TopicChannelBean.CREATOR);
        contentList = in.createTypedArrayList(NewsItemBean.CREATOR);
        successful = in.readByte() != 0;
        carouseList = in.createTypedArrayList(NewsItemBean.CREATOR);
        contentType = in.readInt();
        hasChild = in.readByte() != 0;
        jsonSize = in.readInt();
        pageNum = in.readInt();
        pageSize = in.readInt();
        // Passing TopicDetailResult's class loader lets the stored class name be resolved to its
        // CREATOR.
        topicDetail = in.readParcelable(TopicDetailResult.class.getClassLoader());
        total = in.readInt();
    }

    public static final Creator<TopicDetailJsonResponse> CREATOR = new Creator<TopicDetailJsonResponse>() {
        @Override
        public TopicDetailJsonResponse createFromParcel(Parcel in) {
            return new TopicDetailJsonResponse(in);
        }

        @Override
        public TopicDetailJsonResponse[] newArray(int size) {
            return new TopicDetailJsonResponse[size];
        }
    };
}
