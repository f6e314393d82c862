package com.dravator.basic.dao.model.response.topic;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class TopicChannelArticleListResponse extends BaseResponse {

    private List<String> channelList;

    public TopicChannelArticleListResponse() {
    }

    public List<String> getChannelList() {
        return channelList;
    }

    public void setChannelList(List<String> channelList) {
        this.channelList = channelList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeStringList(channelList);
    }

    protected TopicChannelArticleListResponse(Parcel in) {
        super(in);
        channelList = in.createStringArrayList();
    }

    public static final Creator<TopicChannelArticleListResponse> CREATOR = new Creator<TopicChannelArticleListResponse>() {
        @Override
        public TopicChannelArticleListResponse createFromParcel(Parcel in) {
            return new TopicChannelArticleListResponse(in);
        }

        @Override
        public TopicChannelArticleListResponse[] newArray(int size) {
            return new TopicChannelArticleListResponse[size];
        }
    };
}
