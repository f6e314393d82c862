/*
 * Builds the query map for a topic-channel article request from an int count and an optional
 * topicId. Both values are carried across a Parcel after the base class's data.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class TopicChannelArticleParams extends BaseParam {

    /**
     * Defaults to 0 when setCount is never called. getMap then sends "count" -> "0" rather than
     * omitting the key.
     */
    private int count;
    private String topicId;

    public TopicChannelArticleParams() {
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("count", String.valueOf(count));
        if (topicId != null) {
            map.put("topicId", topicId);
        }
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // This writeInt pairs with the readInt that comes first in the constructor, and topicId
        // follows. Swapping the two would misread both values.
        dest.writeInt(count);
        dest.writeString(topicId);
    }

    protected TopicChannelArticleParams(Parcel in) {
        super(in);
        count = in.readInt();
        topicId = in.readString();
    }

    public static final Creator<TopicChannelArticleParams> CREATOR = new Creator<TopicChannelArticleParams>() {
        @Override
        public TopicChannelArticleParams createFromParcel(Parcel in) {
            return new TopicChannelArticleParams(in);
        }

        @Override
        public TopicChannelArticleParams[] newArray(int size) {
            return new TopicChannelArticleParams[size];
        }
    };
}
