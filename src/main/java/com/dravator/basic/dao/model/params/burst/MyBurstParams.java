/*
 * Adds nothing to BaseParam; its getMap and parcel methods only call the base versions, so the
 * request map and parcel match a plain BaseParam's.
 */
package com.dravator.basic.dao.model.params.burst;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class MyBurstParams extends BaseParam {

    public MyBurstParams() {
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

    protected MyBurstParams(Parcel in) {
        super(in);
    }

    /**
     * Its own Creator keeps the class intact when unparcelled, which BaseParam's Creator would
     * not.
     */
    public static final Creator<MyBurstParams> CREATOR = new Creator<MyBurstParams>() {
        @Override
        public MyBurstParams createFromParcel(Parcel in) {
            return new MyBurstParams(in);
        }

        @Override
        public MyBurstParams[] newArray(int size) {
            return new MyBurstParams[size];
        }
    };
}
