/*
 * Adds nothing to BaseParam. Each override only calls the base version, so the request map and the
 * Parcel contents come from the base class alone.
 */
package com.dravator.basic.dao.model.params.rft;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class ProgramListParams extends BaseParam {

    public ProgramListParams() {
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

    protected ProgramListParams(Parcel in) {
        super(in);
    }

    /**
     * Rebuilds this subclass from a Parcel through the protected constructor. newArray allocates
     * an array of nulls.
     */
    public static final Creator<ProgramListParams> CREATOR = new Creator<ProgramListParams>() {
        @Override
        public ProgramListParams createFromParcel(Parcel in) {
            return new ProgramListParams(in);
        }

        @Override
        public ProgramListParams[] newArray(int size) {
            return new ProgramListParams[size];
        }
    };
}
