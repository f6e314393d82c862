/*
 * Field-less parameters for a relative content list request: getMap adds nothing after the base
 * call, and writeToParcel appends nothing after the base data.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class GetContentListByRelativeParams extends BaseParam {

    public GetContentListByRelativeParams() {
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
     * Since no subclass data follows, super(in) restores the full parcelled state.
     */
    protected GetContentListByRelativeParams(Parcel in) {
        super(in);
    }

    /**
     * Lets Android recreate this exact type, and newArray gives an array of nulls of the requested
     * size.
     */
    public static final Creator<GetContentListByRelativeParams> CREATOR = new Creator<GetContentListByRelativeParams>() {
        @Override
        public GetContentListByRelativeParams createFromParcel(Parcel in) {
            return new GetContentListByRelativeParams(in);
        }

        @Override
        public GetContentListByRelativeParams[] newArray(int size) {
            return new GetContentListByRelativeParams[size];
        }
    };
}
