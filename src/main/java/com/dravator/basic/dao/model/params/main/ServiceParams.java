/*
 * Adds a single pid value to the BaseParam request map and to its Parcel form, so the parameter
 * survives being passed between Android components.
 */
package com.dravator.basic.dao.model.params.main;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class ServiceParams extends BaseParam {

    private String pid;

    public ServiceParams() {
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // A null pid is left out of the map instead of being sent.
        if (pid != null) {
            map.put("pid", pid);
        }
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(pid);
    }

    /**
     * Reads pid right after the parent's fields, matching the order in writeToParcel.
     */
    protected ServiceParams(Parcel in) {
        super(in);
        pid = in.readString();
    }

    public static final Creator<ServiceParams> CREATOR = new Creator<ServiceParams>() {
        @Override
        public ServiceParams createFromParcel(Parcel in) {
            return new ServiceParams(in);
        }

        @Override
        public ServiceParams[] newArray(int size) {
            return new ServiceParams[size];
        }
    };
}
