/*
 * Holds a content id, a target-user string and a cId for a detail request. Each is added to the
 * BaseParam map only when set and written to a Parcel after the superclass data. The Parcel
 * constructor reads the three strings back in write order: contentId, targetUserIds, then cId.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class MediaContentDetailParams extends BaseParam {

    private String contentId;
    /**
     * Stored and sent as a single string that getMap does not format, unlike
     * CancelMediaCollectionParams, which turns its id list into JSON.
     */
    private String targetUserIds;
    private String cId;

    public MediaContentDetailParams() {
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getCId() {
        return cId;
    }

    public void setCId(String cId) {
        this.cId = cId;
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
        // Sent under the key "cId" exactly as spelled, separate from contentId.
        if (cId != null) {
            map.put("cId", cId);
        }
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(contentId);
        dest.writeString(targetUserIds);
        dest.writeString(cId);
    }

    protected MediaContentDetailParams(Parcel in) {
        super(in);
        contentId = in.readString();
        targetUserIds = in.readString();
        cId = in.readString();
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
