package com.dravator.basic.dao.model.params;

import android.os.Parcel;

/**
 * BaseParam for the public-cloud recommendation calls, which carry an appId.
 */
public class RecommendPublicCloudParam extends BaseParam {

    protected String appId;

    public RecommendPublicCloudParam() {
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public RecommendPublicCloudParam(Parcel in) {
        super(in);
    }
}
