package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.HashMap;

public class RelatedContentParams implements Parcelable {

    private HashMap<String,String> mapNotNull;

    public RelatedContentParams() {
    }

    public HashMap<String,String> getMapNotNull() {
        return mapNotNull;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(mapNotNull);
    }

    protected RelatedContentParams(Parcel in) {
        mapNotNull = (HashMap<String,String>) in.readValue(getClass().getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RelatedContentParams> CREATOR = new Creator<RelatedContentParams>() {
        @Override
        public RelatedContentParams createFromParcel(Parcel in) {
            return new RelatedContentParams(in);
        }

        @Override
        public RelatedContentParams[] newArray(int size) {
            return new RelatedContentParams[size];
        }
    };
}
