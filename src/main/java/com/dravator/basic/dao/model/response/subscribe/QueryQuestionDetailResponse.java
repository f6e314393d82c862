/*
 * Holds a record's category, content, creation time, duration, attached file list, id and type,
 * and round-trips them through a Parcel after the base fields in one fixed order.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class QueryQuestionDetailResponse extends BaseResponse {

    private int category;
    private String content;
    private String createTime;
    /**
     * duration is a String here, unlike the int duration in MediaBean.
     */
    private String duration;
    /**
     * Written with writeValue rather than writeStringList, so it comes back from readValue as an
     * ArrayList cast to List<String>; a null list stays null.
     */
    private List<String> files;
    private String id;
    private int type;

    public QueryQuestionDetailResponse() {
    }

    public int getCategory() {
        return category;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDuration() {
        return duration;
    }

    public List<String> getFiles() {
        return files;
    }

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(category);
        dest.writeString(content);
        dest.writeString(createTime);
        dest.writeString(duration);
        // Sits between duration and id in the stream; the constructor reads it at that same spot.
        dest.writeValue(files);
        dest.writeString(id);
        dest.writeInt(type);
    }

    protected QueryQuestionDetailResponse(Parcel in) {
        super(in);
        category = in.readInt();
        content = in.readString();
        createTime = in.readString();
        duration = in.readString();
        // A class loader is passed because readValue requires one to resolve Parcelable or
        // Serializable elements.
        files = (List<String>) in.readValue(getClass().getClassLoader());
        id = in.readString();
        type = in.readInt();
    }

    public static final Creator<QueryQuestionDetailResponse> CREATOR = new Creator<QueryQuestionDetailResponse>() {
        @Override
        public QueryQuestionDetailResponse createFromParcel(Parcel in) {
            return new QueryQuestionDetailResponse(in);
        }

        @Override
        public QueryQuestionDetailResponse[] newArray(int size) {
            return new QueryQuestionDetailResponse[size];
        }
    };
}
