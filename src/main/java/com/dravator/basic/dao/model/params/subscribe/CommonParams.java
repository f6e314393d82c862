/*
 * General-purpose parameters with no fields of their own: getMap returns the base-filled map
 * unchanged, and the Parcel holds only base data.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class CommonParams extends BaseParam {

    public CommonParams() {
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
     * Nothing follows the base data, so super(in) reads the whole parcelled state.
     */
    protected CommonParams(Parcel in) {
        super(in);
    }

    /**
     * Lets Android recreate a CommonParams from a Parcel through the protected constructor.
     */
    public static final Creator<CommonParams> CREATOR = new Creator<CommonParams>() {
        @Override
        public CommonParams createFromParcel(Parcel in) {
            return new CommonParams(in);
        }

        @Override
        public CommonParams[] newArray(int size) {
            return new CommonParams[size];
        }
    };
}
