/*
 * A BaseParam subtype with no fields of its own: its map and parcel form are exactly the base
 * ones, and CREATOR rebuilds it through the protected Parcel constructor.
 */
package com.dravator.basic.dao.model.params.live;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class LiveActivityParams extends BaseParam {

    public LiveActivityParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        // Run for its effect on the inherited map; the field, not the call's result, is what gets
        // returned.
        super.getMap();
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected LiveActivityParams(Parcel in) {
        super(in);
    }

    public static final Creator<LiveActivityParams> CREATOR = new Creator<LiveActivityParams>() {
        @Override
        public LiveActivityParams createFromParcel(Parcel in) {
            return new LiveActivityParams(in);
        }

        @Override
        public LiveActivityParams[] newArray(int size) {
            return new LiveActivityParams[size];
        }
    };
}
