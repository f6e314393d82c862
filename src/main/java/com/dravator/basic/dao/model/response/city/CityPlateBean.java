/*
 * Parcelable record holding an id, two ints (isJoin and isFollow) and a peopleNum string; the
 * parcel constructor reads the four values back in exactly the order writeToParcel writes them.
 */
package com.dravator.basic.dao.model.response.city;

import android.os.Parcel;
import android.os.Parcelable;

public class CityPlateBean implements Parcelable {

    private String id;
    private int isJoin;
    private String peopleNum;
    private int isFollow;

    public CityPlateBean() {
    }

    public String getId() {
        return id;
    }

    public int getIsJoin() {
        return isJoin;
    }

    public void setIsJoin(int isJoin) {
        this.isJoin = isJoin;
    }

    public String getPeopleNum() {
        return peopleNum;
    }

    public void setPeopleNum(String peopleNum) {
        this.peopleNum = peopleNum;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is id, isJoin, peopleNum, isFollow; reordering here without the constructor below
        // would hand the strings and ints to the wrong fields.
        dest.writeString(id);
        dest.writeInt(isJoin);
        dest.writeString(peopleNum);
        dest.writeInt(isFollow);
    }

    protected CityPlateBean(Parcel in) {
        id = in.readString();
        isJoin = in.readInt();
        peopleNum = in.readString();
        isFollow = in.readInt();
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CityPlateBean> CREATOR = new Creator<CityPlateBean>() {
        @Override
        public CityPlateBean createFromParcel(Parcel in) {
            return new CityPlateBean(in);
        }

        @Override
        public CityPlateBean[] newArray(int size) {
            return new CityPlateBean[size];
        }
    };
}
