/*
 * Extends BaseParam, not BaseListParam, and declares no fields, so its query map and parcel
 * contents come entirely from the base class; CREATOR recreates it from a Parcel.
 */
package com.dravator.basic.dao.model.params.live;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class RequestLiveListParams extends BaseParam {

    public RequestLiveListParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        // The base call fills the inherited map field; its return is ignored and the field is
        // returned as is.
        super.getMap();
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected RequestLiveListParams(Parcel in) {
        super(in);
    }

    public static final Creator<RequestLiveListParams> CREATOR = new Creator<RequestLiveListParams>() {
        @Override
        public RequestLiveListParams createFromParcel(Parcel in) {
            return new RequestLiveListParams(in);
        }

        @Override
        public RequestLiveListParams[] newArray(int size) {
            return new RequestLiveListParams[size];
        }
    };
}
