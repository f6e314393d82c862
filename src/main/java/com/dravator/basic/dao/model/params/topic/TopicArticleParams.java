/*
 * Paged request parameters for a topic, holding a topic id and a detail JSON path string. getMap
 * adds each to the BaseListParam map only when it is set. writeToParcel and the Parcel constructor
 * carry both after the superclass data, in the same order.
 */
package com.dravator.basic.dao.model.params.topic;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseListParam;
import java.util.HashMap;

public class TopicArticleParams extends BaseListParam {

    /**
     * Kept and sent as a plain string; nothing here reads or parses the path.
     */
    private String detailJsonPath;
    private String topicId;

    public TopicArticleParams() {
    }

    public String getDetailJsonPath() {
        return detailJsonPath;
    }

    public void setDetailJsonPath(String detailJsonPath) {
        this.detailJsonPath = detailJsonPath;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        if (detailJsonPath != null) {
            map.put("detailJsonPath", detailJsonPath);
        }
        if (topicId != null) {
            map.put("topicId", topicId);
        }
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // detailJsonPath is written before topicId, and the constructor reads them back in that
        // order.
        dest.writeString(detailJsonPath);
        dest.writeString(topicId);
    }

    protected TopicArticleParams(Parcel in) {
        super(in);
        detailJsonPath = in.readString();
        topicId = in.readString();
    }

    public static final Creator<TopicArticleParams> CREATOR = new Creator<TopicArticleParams>() {
        @Override
        public TopicArticleParams createFromParcel(Parcel in) {
            return new TopicArticleParams(in);
        }

        @Override
        public TopicArticleParams[] newArray(int size) {
            return new TopicArticleParams[size];
        }
    };
}
