/*
 * Declares no fields of its own, so getMap returns the map as BaseParam filled it and the Parcel
 * form holds only the superclass data. Its CREATOR and protected Parcel constructor let an
 * instance cross component boundaries and come back as this class.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class RequestPushUrlParams extends BaseParam {

    public RequestPushUrlParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected RequestPushUrlParams(Parcel in) {
        super(in);
    }

    public static final Creator<RequestPushUrlParams> CREATOR = new Creator<RequestPushUrlParams>() {
        @Override
        public RequestPushUrlParams createFromParcel(Parcel in) {
            return new RequestPushUrlParams(in);
        }

        @Override
        public RequestPushUrlParams[] newArray(int size) {
            return new RequestPushUrlParams[size];
        }
    };
}
