/*
 * A field-free BaseParam subtype whose map and Parcel form are the base ones; the overrides only
 * delegate to super.
 */
package com.dravator.basic.dao.model.params.live;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class SlowLiveParam extends BaseParam {

    public SlowLiveParam() {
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

    /**
     * Reads back exactly what the base writeToParcel wrote, since the override adds nothing.
     */
    protected SlowLiveParam(Parcel in) {
        super(in);
    }

    /**
     * Needed for Android to recreate the type from a Parcel.
     */
    public static final Creator<SlowLiveParam> CREATOR = new Creator<SlowLiveParam>() {
        @Override
        public SlowLiveParam createFromParcel(Parcel in) {
            return new SlowLiveParam(in);
        }

        @Override
        public SlowLiveParam[] newArray(int size) {
            return new SlowLiveParam[size];
        }
    };
}
