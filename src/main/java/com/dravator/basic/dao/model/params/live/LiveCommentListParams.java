package com.dravator.basic.dao.model.params.live;

import android.os.Parcel;
import android.os.Parcelable;

public class LiveCommentListParams implements Parcelable {
    public static final String TRAIN_CENTER = "train_center";

    private String jsonPath;
    private String mapNotNull;
    private int pageNum;
    private int pageType;
    private boolean requestJson;

    public LiveCommentListParams() {
    }

    public String getJsonPath() {
        return jsonPath;
    }

    public String getMapNotNull() {
        return mapNotNull;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageType() {
        return pageType;
    }

    public boolean isRequestJson() {
        return requestJson;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(jsonPath);
        dest.writeString(mapNotNull);
        dest.writeInt(pageNum);
        dest.writeInt(pageType);
        dest.writeByte(requestJson ? (byte) 1 : (byte) 0);
    }

    protected LiveCommentListParams(Parcel in) {
        jsonPath = in.readString();
        mapNotNull = in.readString();
        pageNum = in.readInt();
        pageType = in.readInt();
        requestJson = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LiveCommentListParams> CREATOR = new Creator<LiveCommentListParams>() {
        @Override
        public LiveCommentListParams createFromParcel(Parcel in) {
            return new LiveCommentListParams(in);
        }

        @Override
        public LiveCommentListParams[] newArray(int size) {
            return new LiveCommentListParams[size];
        }
    };
}
