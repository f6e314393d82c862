/*
 * Wraps a single content ID for a request that fetches that content's total view count. getMap
 * adds the ID to the base map, and the Parcel methods carry it after the base fields; it can be
 * supplied through the constructor or the setter.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class GetTotalViewCountParams extends BaseParam {
    private String contentId;

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Put without a null check, so an object made with the no-arg constructor and never given
        // an ID sends a null contentId.
        map.put("contentId", contentId);
        return map;
    }

    public GetTotalViewCountParams(String contentId) {
        this.contentId = contentId;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(contentId);
    }

    public GetTotalViewCountParams() {
    }

    public GetTotalViewCountParams(android.os.Parcel in) {
        // Base fields are read first, then contentId, matching the order writeToParcel uses.
        super(in);
        contentId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public static final Parcelable.Creator<GetTotalViewCountParams> CREATOR = new Parcelable.Creator<GetTotalViewCountParams>() {
        @Override
        public GetTotalViewCountParams createFromParcel(Parcel source) {
            return new GetTotalViewCountParams(source);
        }

        @Override
        public GetTotalViewCountParams[] newArray(int size) {
            return new GetTotalViewCountParams[size];
        }
    };
}
