/*
 * Adds a list of TopicChannelBean channels to the shared response fields. The setter lets callers
 * replace the list, and parceling writes it after the base fields and rebuilds it with
 * TopicChannelBean.CREATOR.
 */
package com.dravator.basic.dao.model.response.topic;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class TopicChannelArticleListResponse extends BaseResponse {

    private List<TopicChannelBean> channelList;

    public TopicChannelArticleListResponse() {
    }

    public List<TopicChannelBean> getChannelList() {
        return channelList;
    }

    public void setChannelList(List<TopicChannelBean> channelList) {
        this.channelList = channelList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Each channel is written through its own writeToParcel, so a change to TopicChannelBean's
        // field order carries through here without edits. A null list reads back as null.
        dest.writeTypedList(channelList);
    }

    protected TopicChannelArticleListResponse(Parcel in) {
        super(in);
        channelList = in.createTypedArrayList(TopicChannelBean.CREATOR);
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
