/*
 * Request parameters that add no fields to BaseParam; the request map and the parcel content come
 * entirely from the parent class.
 */
package com.dravator.basic.dao.model.params.material;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class ActivityListParams extends BaseParam {

    public ActivityListParams() {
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
     * Used by CREATOR; reading nothing here keeps it in step with writeToParcel, which also adds
     * nothing.
     */
    protected ActivityListParams(Parcel in) {
        super(in);
    }

    /**
     * Required by Parcelable so Android can recreate instances and arrays of this exact type.
     */
    public static final Creator<ActivityListParams> CREATOR = new Creator<ActivityListParams>() {
        @Override
        public ActivityListParams createFromParcel(Parcel in) {
            return new ActivityListParams(in);
        }

        @Override
        public ActivityListParams[] newArray(int size) {
            return new ActivityListParams[size];
        }
    };
}
