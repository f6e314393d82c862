/*
 * Carries a city entry's id, title and type as a Parcelable. The fields are written and read in
 * the order id, title, type.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;

public class CityInfoPortBean implements Parcelable {

    private String id;
    private String title;
    private int type;

    public CityInfoPortBean() {
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeInt(type);
    }

    /**
     * Rebuilds an instance from a Parcel. CREATOR is its only caller here.
     */
    protected CityInfoPortBean(Parcel in) {
        id = in.readString();
        title = in.readString();
        type = in.readInt();
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors are among the contents.
        return 0;
    }

    /**
     * Android reads this field by reflection to unparcel instances and arrays of this type.
     */
    public static final Creator<CityInfoPortBean> CREATOR = new Creator<CityInfoPortBean>() {
        @Override
        public CityInfoPortBean createFromParcel(Parcel in) {
            return new CityInfoPortBean(in);
        }

        @Override
        public CityInfoPortBean[] newArray(int size) {
            return new CityInfoPortBean[size];
        }
    };
}
