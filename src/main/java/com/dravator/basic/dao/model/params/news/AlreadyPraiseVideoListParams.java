package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.HashMap;

public class AlreadyPraiseVideoListParams implements Parcelable {

    private HashMap<String,String> mapNotNull;

    public AlreadyPraiseVideoListParams() {
    }

    public HashMap<String,String> getMapNotNull() {
        return mapNotNull;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(mapNotNull);
    }

    protected AlreadyPraiseVideoListParams(Parcel in) {
        mapNotNull = (HashMap<String,String>) in.readValue(getClass().getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AlreadyPraiseVideoListParams> CREATOR = new Creator<AlreadyPraiseVideoListParams>() {
        @Override
        public AlreadyPraiseVideoListParams createFromParcel(Parcel in) {
            return new AlreadyPraiseVideoListParams(in);
        }

        @Override
        public AlreadyPraiseVideoListParams[] newArray(int size) {
            return new AlreadyPraiseVideoListParams[size];
        }
    };
}
