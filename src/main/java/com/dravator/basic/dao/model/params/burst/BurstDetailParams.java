/*
 * A BaseParam subclass that adds no fields: getMap returns exactly BaseParam's entries, and
 * writeToParcel and the parcel constructor pass everything to the base, so it round-trips just
 * versionName and salt.
 */
package com.dravator.basic.dao.model.params.burst;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class BurstDetailParams extends BaseParam {

    public BurstDetailParams() {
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

    protected BurstDetailParams(Parcel in) {
        super(in);
    }

    /**
     * Creator lets a Parcel rebuild this exact type rather than a plain BaseParam.
     */
    public static final Creator<BurstDetailParams> CREATOR = new Creator<BurstDetailParams>() {
        @Override
        public BurstDetailParams createFromParcel(Parcel in) {
            return new BurstDetailParams(in);
        }

        @Override
        public BurstDetailParams[] newArray(int size) {
            return new BurstDetailParams[size];
        }
    };
}
