/*
 * Uses the list-request fields of BaseListParam with nothing added, so getMap and the parcel
 * methods just defer to that class.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseListParam;
import java.util.HashMap;

public class CloudEntryListParams extends BaseListParam {

    public CloudEntryListParams() {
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
     * Reads only what BaseListParam wrote, which keeps it in step with writeToParcel here.
     */
    protected CloudEntryListParams(Parcel in) {
        super(in);
    }

    /**
     * Lets Android recreate instances and arrays of this class from a Parcel.
     */
    public static final Creator<CloudEntryListParams> CREATOR = new Creator<CloudEntryListParams>() {
        @Override
        public CloudEntryListParams createFromParcel(Parcel in) {
            return new CloudEntryListParams(in);
        }

        @Override
        public CloudEntryListParams[] newArray(int size) {
            return new CloudEntryListParams[size];
        }
    };
}
