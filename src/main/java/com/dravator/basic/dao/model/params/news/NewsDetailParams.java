package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

public class NewsDetailParams implements Parcelable {

    private int contentType;
    private String jsonPath;
    private String map;
    private String mapNotNull;
    private boolean requestJson;
    private String id;

    public NewsDetailParams() {
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public String getJsonPath() {
        return jsonPath;
    }

    public String getMap() {
        return map;
    }

    public String getMapNotNull() {
        return mapNotNull;
    }

    public boolean isRequestJson() {
        return requestJson;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(contentType);
        dest.writeString(jsonPath);
        dest.writeString(map);
        dest.writeString(mapNotNull);
        dest.writeByte(requestJson ? (byte) 1 : (byte) 0);
        dest.writeString(id);
    }

    protected NewsDetailParams(Parcel in) {
        contentType = in.readInt();
        jsonPath = in.readString();
        map = in.readString();
        mapNotNull = in.readString();
        requestJson = in.readByte() != 0;
        id = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NewsDetailParams> CREATOR = new Creator<NewsDetailParams>() {
        @Override
        public NewsDetailParams createFromParcel(Parcel in) {
            return new NewsDetailParams(in);
        }

        @Override
        public NewsDetailParams[] newArray(int size) {
            return new NewsDetailParams[size];
        }
    };
}
