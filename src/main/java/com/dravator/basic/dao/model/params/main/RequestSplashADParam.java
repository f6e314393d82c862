/*
 * Carries a JSON URL and a site id as request parameters on top of BaseParam, exposing them
 * through getters, adding them to the request map and passing them through a Parcel.
 */
package com.dravator.basic.dao.model.params.main;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class RequestSplashADParam extends BaseParam {

    private String jsonUrl;
    private String siteId;

    public RequestSplashADParam() {
    }

    public String getJsonUrl() {
        return jsonUrl;
    }

    public String getSiteId() {
        return siteId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Each key is added only when its field is non-null, so a request built without them
        // carries just the parent's entries.
        if (jsonUrl != null) {
            map.put("jsonUrl", jsonUrl);
        }
        if (siteId != null) {
            map.put("siteId", siteId);
        }
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(jsonUrl);
        dest.writeString(siteId);
    }

    /**
     * Reads jsonUrl then siteId after the parent's data, the same order writeToParcel writes them.
     */
    protected RequestSplashADParam(Parcel in) {
        super(in);
        jsonUrl = in.readString();
        siteId = in.readString();
    }

    public static final Creator<RequestSplashADParam> CREATOR = new Creator<RequestSplashADParam>() {
        @Override
        public RequestSplashADParam createFromParcel(Parcel in) {
            return new RequestSplashADParam(in);
        }

        @Override
        public RequestSplashADParam[] newArray(int size) {
            return new RequestSplashADParam[size];
        }
    };
}
