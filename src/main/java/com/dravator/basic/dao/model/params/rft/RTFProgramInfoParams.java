/*
 * Carries one optional programId into the base query map and through a Parcel, after the base
 * class's own entries and data.
 */
package com.dravator.basic.dao.model.params.rft;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class RTFProgramInfoParams extends BaseParam {

    private String programId;

    public RTFProgramInfoParams() {
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // A null programId is left out of the map. Otherwise it is put after the base call,
        // overwriting any base key with the same name.
        if (programId != null) {
            map.put("programId", programId);
        }
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Read back by the constructor's single readString at this position.
        dest.writeString(programId);
    }

    protected RTFProgramInfoParams(Parcel in) {
        super(in);
        programId = in.readString();
    }

    public static final Creator<RTFProgramInfoParams> CREATOR = new Creator<RTFProgramInfoParams>() {
        @Override
        public RTFProgramInfoParams createFromParcel(Parcel in) {
            return new RTFProgramInfoParams(in);
        }

        @Override
        public RTFProgramInfoParams[] newArray(int size) {
            return new RTFProgramInfoParams[size];
        }
    };
}
