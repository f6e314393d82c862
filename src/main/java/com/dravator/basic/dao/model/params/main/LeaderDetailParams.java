package com.dravator.basic.dao.model.params.main;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.HashMap;

public class LeaderDetailParams implements Parcelable {

    private HashMap<String,String> mapNotNull;
    private String leaderId;

    public LeaderDetailParams() {
    }

    public HashMap<String,String> getMapNotNull() {
        return mapNotNull;
    }

    public void setLeaderId(String leaderId) {
        this.leaderId = leaderId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(mapNotNull);
        dest.writeString(leaderId);
    }

    protected LeaderDetailParams(Parcel in) {
        mapNotNull = (HashMap<String,String>) in.readValue(getClass().getClassLoader());
        leaderId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LeaderDetailParams> CREATOR = new Creator<LeaderDetailParams>() {
        @Override
        public LeaderDetailParams createFromParcel(Parcel in) {
            return new LeaderDetailParams(in);
        }

        @Override
        public LeaderDetailParams[] newArray(int size) {
            return new LeaderDetailParams[size];
        }
    };
}
