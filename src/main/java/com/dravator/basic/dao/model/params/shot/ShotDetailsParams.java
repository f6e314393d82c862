/*
 * Parameters for a shot details request that declare no fields, relying entirely on the base class
 * for their map entries and Parcel content.
 */
package com.dravator.basic.dao.model.params.shot;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class ShotDetailsParams extends BaseParam {

    public ShotDetailsParams() {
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
     * Reads only what the base writeToParcel wrote, since this class appends nothing.
     */
    protected ShotDetailsParams(Parcel in) {
        super(in);
    }

    /**
     * The static CREATOR lets Android unparcel this exact type.
     */
    public static final Creator<ShotDetailsParams> CREATOR = new Creator<ShotDetailsParams>() {
        @Override
        public ShotDetailsParams createFromParcel(Parcel in) {
            return new ShotDetailsParams(in);
        }

        @Override
        public ShotDetailsParams[] newArray(int size) {
            return new ShotDetailsParams[size];
        }
    };
}
