/*
 * Request parameters for an activity call that add no fields of their own, so the request map and
 * the parcel hold exactly what the inherited base class supplies.
 */
package com.dravator.basic.dao.model.params.rft;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class RftActivityParams extends BaseParam {

    public RftActivityParams() {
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

    protected RftActivityParams(Parcel in) {
        super(in);
    }

    /**
     * Android rebuilds parcelled objects through this static CREATOR, so it must create this
     * subclass and not the base type.
     */
    public static final Creator<RftActivityParams> CREATOR = new Creator<RftActivityParams>() {
        @Override
        public RftActivityParams createFromParcel(Parcel in) {
            return new RftActivityParams(in);
        }

        @Override
        public RftActivityParams[] newArray(int size) {
            return new RftActivityParams[size];
        }
    };
}
