package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class MediaItemListParams extends BaseParam {

    public MediaItemListParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected MediaItemListParams(Parcel in) {
        super(in);
    }

    public static final Creator<MediaItemListParams> CREATOR = new Creator<MediaItemListParams>() {
        @Override
        public MediaItemListParams createFromParcel(Parcel in) {
            return new MediaItemListParams(in);
        }

        @Override
        public MediaItemListParams[] newArray(int size) {
            return new MediaItemListParams[size];
        }
    };
}
