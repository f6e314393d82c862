package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.HashMap;

public class SurveyDetailParams implements Parcelable {

    private HashMap<String,String> mapNotNull;

    public SurveyDetailParams() {
    }

    public HashMap<String,String> getMapNotNull() {
        return mapNotNull;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(mapNotNull);
    }

    protected SurveyDetailParams(Parcel in) {
        mapNotNull = (HashMap<String,String>) in.readValue(getClass().getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SurveyDetailParams> CREATOR = new Creator<SurveyDetailParams>() {
        @Override
        public SurveyDetailParams createFromParcel(Parcel in) {
            return new SurveyDetailParams(in);
        }

        @Override
        public SurveyDetailParams[] newArray(int size) {
            return new SurveyDetailParams[size];
        }
    };
}
