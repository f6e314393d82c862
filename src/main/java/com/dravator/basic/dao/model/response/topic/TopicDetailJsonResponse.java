package com.dravator.basic.dao.model.response.topic;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import java.util.ArrayList;
import java.util.List;

public class TopicDetailJsonResponse extends BaseResponse {

    private List<NewsItemBean> contentList;
    private ArrayList channelList;
    private int contentType;
    private boolean hasChild;
    private int jsonSize;
    private int pageNum;
    private int pageSize;
    private TopicDetailResult topicDetail;
    private int total;

    public TopicDetailJsonResponse() {
    }

    public List<NewsItemBean> getContentList() {
        return contentList;
    }

    public void setContentList(List<NewsItemBean> contentList) {
        this.contentList = contentList;
    }

    public ArrayList getChannelList() {
        return channelList;
    }

    public void setChannelList(ArrayList channelList) {
        this.channelList = channelList;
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(contentList);
        dest.writeValue(channelList);
        dest.writeInt(contentType);
        dest.writeByte(hasChild ? (byte) 1 : (byte) 0);
        dest.writeInt(jsonSize);
        dest.writeInt(pageNum);
        dest.writeInt(pageSize);
        dest.writeParcelable(topicDetail, flags);
        dest.writeInt(total);
    }

    protected TopicDetailJsonResponse(Parcel in) {
        super(in);
        contentList = in.createTypedArrayList(NewsItemBean.CREATOR);
        channelList = (ArrayList) in.readValue(getClass().getClassLoader());
        contentType = in.readInt();
        hasChild = in.readByte() != 0;
        jsonSize = in.readInt();
        pageNum = in.readInt();
        pageSize = in.readInt();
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
