package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.MResponse;
import java.util.List;

public class MediaIdCreateResponse extends MResponse implements Parcelable {

    private List<String> list;

    public MediaIdCreateResponse() {
    }

    public List<String> getList() {
        return list;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(list);
    }

    protected MediaIdCreateResponse(Parcel in) {
        list = in.createStringArrayList();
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
