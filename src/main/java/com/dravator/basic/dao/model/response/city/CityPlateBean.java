package com.dravator.basic.dao.model.response.city;

import android.os.Parcel;
import android.os.Parcelable;

public class CityPlateBean implements Parcelable {

    private String id;
    private int isJoin;
    private int peopleNum;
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

    public int getPeopleNum() {
        return peopleNum;
    }

    public void setPeopleNum(int peopleNum) {
        this.peopleNum = peopleNum;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeInt(isJoin);
        dest.writeInt(peopleNum);
        dest.writeInt(isFollow);
    }

    protected CityPlateBean(Parcel in) {
        id = in.readString();
        isJoin = in.readInt();
        peopleNum = in.readInt();
        isFollow = in.readInt();
    }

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
