package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.HashMap;

public class RecommendVideoListParam implements Parcelable {

    private HashMap<String,String> mapNotNull;

    public RecommendVideoListParam() {
    }

    public HashMap<String,String> getMapNotNull() {
        return mapNotNull;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(mapNotNull);
    }

    protected RecommendVideoListParam(Parcel in) {
        mapNotNull = (HashMap<String,String>) in.readValue(getClass().getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RecommendVideoListParam> CREATOR = new Creator<RecommendVideoListParam>() {
        @Override
        public RecommendVideoListParam createFromParcel(Parcel in) {
            return new RecommendVideoListParam(in);
        }

        @Override
        public RecommendVideoListParam[] newArray(int size) {
            return new RecommendVideoListParam[size];
        }
    };
}
