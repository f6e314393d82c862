/*
 * Extends BaseParam, not the paged BaseListParam, and adds no state, so both its query map and its
 * parcel form are whatever the base class builds; CREATOR rebuilds it from a Parcel.
 */
package com.dravator.basic.dao.model.params.live;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class LiveNewSearchListParams extends BaseParam {

    public LiveNewSearchListParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        // Called for its side effect on the inherited map field; the result is discarded.
        super.getMap();
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected LiveNewSearchListParams(Parcel in) {
        super(in);
    }

    public static final Creator<LiveNewSearchListParams> CREATOR = new Creator<LiveNewSearchListParams>() {
        @Override
        public LiveNewSearchListParams createFromParcel(Parcel in) {
            return new LiveNewSearchListParams(in);
        }

        @Override
        public LiveNewSearchListParams[] newArray(int size) {
            return new LiveNewSearchListParams[size];
        }
    };
}
