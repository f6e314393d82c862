/*
 * Parcelable record of one collected item: an int content type and three strings for creation
 * time, id and title. writeToParcel and the Parcel constructor define a fixed field order that
 * both must follow.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

public class CollectionBean implements Parcelable {

    private int contentType;
    private String createtime;
    private String id;
    private String title;

    public CollectionBean() {
    }

    public int getContentType() {
        return contentType;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format. The constructor reads contentType, createtime, id and
        // title in the same order, and reordering either side shifts every later read into the
        // wrong field.
        dest.writeInt(contentType);
        dest.writeString(createtime);
        dest.writeString(id);
        dest.writeString(title);
    }

    protected CollectionBean(Parcel in) {
        contentType = in.readInt();
        createtime = in.readString();
        id = in.readString();
        title = in.readString();
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    public static final Creator<CollectionBean> CREATOR = new Creator<CollectionBean>() {
        @Override
        public CollectionBean createFromParcel(Parcel in) {
            return new CollectionBean(in);
        }

        @Override
        public CollectionBean[] newArray(int size) {
            return new CollectionBean[size];
        }
    };
}
