/*
 * One push-message entry: a content id, an int content type, creation time, title, type and url.
 * It is Parcelable on its own so PushMessageResponse can parcel lists of it. The field order in
 * writeToParcel and in the Parcel constructor must stay identical, and contentType is the only int
 * among five strings.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

public class PushMsgChildEntity implements Parcelable {

    private String contentId;
    private int contentType;
    private String createTime;
    private String title;
    private String type;
    private String url;

    public PushMsgChildEntity() {
    }

    public String getContentId() {
        return contentId;
    }

    public int getContentType() {
        return contentType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(contentId);
        // contentType sits as an int between two strings. If the reader's readInt moved to another
        // position, the strings after it would be misread.
        dest.writeInt(contentType);
        dest.writeString(createTime);
        dest.writeString(title);
        dest.writeString(type);
        dest.writeString(url);
    }

    protected PushMsgChildEntity(Parcel in) {
        contentId = in.readString();
        contentType = in.readInt();
        createTime = in.readString();
        title = in.readString();
        type = in.readString();
        url = in.readString();
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PushMsgChildEntity> CREATOR = new Creator<PushMsgChildEntity>() {
        @Override
        public PushMsgChildEntity createFromParcel(Parcel in) {
            return new PushMsgChildEntity(in);
        }

        @Override
        public PushMsgChildEntity[] newArray(int size) {
            return new PushMsgChildEntity[size];
        }
    };
}
