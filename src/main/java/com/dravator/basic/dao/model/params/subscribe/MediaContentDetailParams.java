package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class MediaContentDetailParams extends BaseParam {

    private String contentId;
    private String targetUserIds;

    public MediaContentDetailParams() {
    }

    public String getContentId() {
        return contentId;
    }

    public void setTargetUserIds(String targetUserIds) {
        this.targetUserIds = targetUserIds;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        if (contentId != null) {
            map.put("contentId", contentId);
        }
        if (targetUserIds != null) {
            map.put("targetUserIds", targetUserIds);
        }
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(contentId);
        dest.writeString(targetUserIds);
    }

    protected MediaContentDetailParams(Parcel in) {
        super(in);
        contentId = in.readString();
        targetUserIds = in.readString();
    }

    public static final Creator<MediaContentDetailParams> CREATOR = new Creator<MediaContentDetailParams>() {
        @Override
        public MediaContentDetailParams createFromParcel(Parcel in) {
            return new MediaContentDetailParams(in);
        }

        @Override
        public MediaContentDetailParams[] newArray(int size) {
            return new MediaContentDetailParams[size];
        }
    };
}
