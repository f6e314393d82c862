/*
 * A Parcelable with no fields: writeToParcel writes nothing and the Parcel constructor reads
 * nothing. A round trip therefore gives back a new instance that is identical in content.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;

public class CloudRctBean implements Parcelable {

    public CloudRctBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected CloudRctBean(Parcel in) {
    }

    @Override
    public int describeContents() {
        // Zero: no file descriptors.
        return 0;
    }

    /**
     * Still needed so that Android can rebuild the type from a Parcel, even though there is no
     * data.
     */
    public static final Creator<CloudRctBean> CREATOR = new Creator<CloudRctBean>() {
        @Override
        public CloudRctBean createFromParcel(Parcel in) {
            return new CloudRctBean(in);
        }

        @Override
        public CloudRctBean[] newArray(int size) {
            return new CloudRctBean[size];
        }
    };
}
