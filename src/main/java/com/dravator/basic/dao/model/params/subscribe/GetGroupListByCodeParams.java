/*
 * Parameters for a group list by code that add no fields, leaving both the request map and the
 * Parcel layout to the base class.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class GetGroupListByCodeParams extends BaseParam {

    public GetGroupListByCodeParams() {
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
     * Mirrors writeToParcel, so only base data is read back.
     */
    protected GetGroupListByCodeParams(Parcel in) {
        super(in);
    }

    /**
     * The CREATOR that Android uses to rebuild this subclass through the protected constructor.
     */
    public static final Creator<GetGroupListByCodeParams> CREATOR = new Creator<GetGroupListByCodeParams>() {
        @Override
        public GetGroupListByCodeParams createFromParcel(Parcel in) {
            return new GetGroupListByCodeParams(in);
        }

        @Override
        public GetGroupListByCodeParams[] newArray(int size) {
            return new GetGroupListByCodeParams[size];
        }
    };
}
