/*
 * Adds no state to BaseParam, so the map it returns and the bytes it parcels are those the base
 * class produces; CREATOR lets the type survive an Android Parcel round trip.
 */
package com.dravator.basic.dao.model.params.live;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class LiveAdListParams extends BaseParam {

    public LiveAdListParams() {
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
     * Reads only what the base writeToParcel wrote, matching the override above that writes
     * nothing more.
     */
    protected LiveAdListParams(Parcel in) {
        super(in);
    }

    public static final Creator<LiveAdListParams> CREATOR = new Creator<LiveAdListParams>() {
        @Override
        public LiveAdListParams createFromParcel(Parcel in) {
            return new LiveAdListParams(in);
        }

        @Override
        public LiveAdListParams[] newArray(int size) {
            return new LiveAdListParams[size];
        }
    };
}
