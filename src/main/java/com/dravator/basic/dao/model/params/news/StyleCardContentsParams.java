package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.HashMap;

public class StyleCardContentsParams implements Parcelable {

    private HashMap<String,String> mapNotNull;
    private int styleCardType;

    public StyleCardContentsParams() {
    }

    public HashMap<String,String> getMapNotNull() {
        return mapNotNull;
    }

    public int getStyleCardType() {
        return styleCardType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(mapNotNull);
        dest.writeInt(styleCardType);
    }

    protected StyleCardContentsParams(Parcel in) {
        mapNotNull = (HashMap<String,String>) in.readValue(getClass().getClassLoader());
        styleCardType = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<StyleCardContentsParams> CREATOR = new Creator<StyleCardContentsParams>() {
        @Override
        public StyleCardContentsParams createFromParcel(Parcel in) {
            return new StyleCardContentsParams(in);
        }

        @Override
        public StyleCardContentsParams[] newArray(int size) {
            return new StyleCardContentsParams[size];
        }
    };
}
