package com.dravator.basic.dao.model.params.live;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.HashMap;

public class RequestLiveListParams implements Parcelable {

    private HashMap<String,String> mapNotNull;

    public RequestLiveListParams() {
    }

    public HashMap<String,String> getMapNotNull() {
        return mapNotNull;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(mapNotNull);
    }

    protected RequestLiveListParams(Parcel in) {
        mapNotNull = (HashMap<String,String>) in.readValue(getClass().getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RequestLiveListParams> CREATOR = new Creator<RequestLiveListParams>() {
        @Override
        public RequestLiveListParams createFromParcel(Parcel in) {
            return new RequestLiveListParams(in);
        }

        @Override
        public RequestLiveListParams[] newArray(int size) {
            return new RequestLiveListParams[size];
        }
    };
}
