package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

public class MediaIdCreateResponse implements Parcelable {

    public MediaIdCreateResponse() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected MediaIdCreateResponse(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MediaIdCreateResponse> CREATOR = new Creator<MediaIdCreateResponse>() {
        @Override
        public MediaIdCreateResponse createFromParcel(Parcel in) {
            return new MediaIdCreateResponse(in);
        }

        @Override
        public MediaIdCreateResponse[] newArray(int size) {
            return new MediaIdCreateResponse[size];
        }
    };
}
