/*
 * BaseParam subtype with no fields: getMap hands back the inherited map after the base call fills
 * it, and parceling writes and reads only base state.
 */
package com.dravator.basic.dao.model.params.live;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class LiveIdParam extends BaseParam {

    public LiveIdParam() {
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

    protected LiveIdParam(Parcel in) {
        super(in);
    }

    /**
     * Lets Android rebuild instances, and arrays of them, from a Parcel through the protected
     * constructor.
     */
    public static final Creator<LiveIdParam> CREATOR = new Creator<LiveIdParam>() {
        @Override
        public LiveIdParam createFromParcel(Parcel in) {
            return new LiveIdParam(in);
        }

        @Override
        public LiveIdParam[] newArray(int size) {
            return new LiveIdParam[size];
        }
    };
}
