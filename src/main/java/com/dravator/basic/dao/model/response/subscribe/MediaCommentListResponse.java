/*
 * Holds a content id, title and type together with an untyped list and a list pattern value, and
 * round-trips them through a Parcel in a fixed order after the base fields.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class MediaCommentListResponse extends BaseResponse {

    private String contentId;
    private String contentTitle;
    private int contentType;
    /**
     * Elements are untyped; the Parcel code below writes them with writeValue, so each must be a
     * kind Parcel.writeValue can encode, or writing throws a runtime exception.
     */
    private List<Object> list;
    private int mListpattern;

    public MediaCommentListResponse() {
    }

    public String getContentId() {
        return contentId;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public int getContentType() {
        return contentType;
    }

    public List<Object> getList() {
        return list;
    }

    public int getmListpattern() {
        return mListpattern;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(contentId);
        dest.writeString(contentTitle);
        dest.writeInt(contentType);
        dest.writeValue(list);
        dest.writeInt(mListpattern);
    }

    protected MediaCommentListResponse(Parcel in) {
        super(in);
        contentId = in.readString();
        contentTitle = in.readString();
        contentType = in.readInt();
        // readValue needs a class loader to resolve any Parcelable or Serializable elements by
        // class name; writeValue tagged the value as a list, so it comes back as an ArrayList, and
        // a null list comes back as null.
        list = (List<Object>) in.readValue(getClass().getClassLoader());
        mListpattern = in.readInt();
    }

    public static final Creator<MediaCommentListResponse> CREATOR = new Creator<MediaCommentListResponse>() {
        @Override
        public MediaCommentListResponse createFromParcel(Parcel in) {
            return new MediaCommentListResponse(in);
        }

        @Override
        public MediaCommentListResponse[] newArray(int size) {
            return new MediaCommentListResponse[size];
        }
    };
}
