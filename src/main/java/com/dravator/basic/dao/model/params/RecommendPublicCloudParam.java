/*
 * Adds an appId to BaseParam. getMap is inherited unchanged, so the request map holds only
 * BaseParam's entries; appId moves through its getter and setter and the parcel, where it follows
 * versionName and salt.
 */
package com.dravator.basic.dao.model.params;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * BaseParam for the public-cloud recommendation calls, which carry an appId.
 */
public class RecommendPublicCloudParam extends BaseParam {

    /**
     * Protected so subclasses can read or set it directly.
     */
    protected String appId;

    public RecommendPublicCloudParam() {
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    /**
     * Must read appId after super(in), matching writeToParcel's order.
     */
    public RecommendPublicCloudParam(Parcel in) {
        super(in);
        appId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(appId);
    }

    public static final Parcelable.Creator<RecommendPublicCloudParam> CREATOR = new Parcelable.Creator<RecommendPublicCloudParam>() {
        @Override
        public RecommendPublicCloudParam createFromParcel(Parcel source) {
            return new RecommendPublicCloudParam(source);
        }

        @Override
        public RecommendPublicCloudParam[] newArray(int size) {
            return new RecommendPublicCloudParam[size];
        }
    };
}
