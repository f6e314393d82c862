/*
 * Carries one program id for a VOD request, adds it to the base request map only when it is set,
 * and passes it through a Parcel after the base data.
 */
package com.dravator.basic.dao.model.params.rft;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class VodIdParams extends BaseParam {

    private String programId;

    public VodIdParams() {
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Skipping null keeps the key out of the map entirely, so a caller that never calls
        // setProgramId sends only the base entries.
        if (programId != null) {
            map.put("programId", programId);
        }
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(programId);
    }

    protected VodIdParams(Parcel in) {
        super(in);
        // Read after super(in) because writeToParcel writes programId after the base data; a null
        // written there comes back as null.
        programId = in.readString();
    }

    public static final Creator<VodIdParams> CREATOR = new Creator<VodIdParams>() {
        @Override
        public VodIdParams createFromParcel(Parcel in) {
            return new VodIdParams(in);
        }

        @Override
        public VodIdParams[] newArray(int size) {
            return new VodIdParams[size];
        }
    };
}
