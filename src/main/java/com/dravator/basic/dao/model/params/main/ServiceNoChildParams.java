/*
 * Request parameters with no fields beyond BaseParam; getMap and the parcel methods pass straight
 * through to the parent.
 */
package com.dravator.basic.dao.model.params.main;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class ServiceNoChildParams extends BaseParam {

    public ServiceNoChildParams() {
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
     * Used by CREATOR to rebuild the object from a Parcel; it reads nothing itself because
     * writeToParcel writes nothing beyond the parent's data.
     */
    protected ServiceNoChildParams(Parcel in) {
        super(in);
    }

    public static final Creator<ServiceNoChildParams> CREATOR = new Creator<ServiceNoChildParams>() {
        @Override
        public ServiceNoChildParams createFromParcel(Parcel in) {
            return new ServiceNoChildParams(in);
        }

        @Override
        public ServiceNoChildParams[] newArray(int size) {
            return new ServiceNoChildParams[size];
        }
    };
}
