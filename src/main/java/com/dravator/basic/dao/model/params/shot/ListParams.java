/*
 * Parameters for a shot list request with no fields of their own; getMap and the Parcel methods
 * only delegate to the base class.
 */
package com.dravator.basic.dao.model.params.shot;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class ListParams extends BaseParam {

    public ListParams() {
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

    protected ListParams(Parcel in) {
        super(in);
    }

    /**
     * Android needs this to rebuild a ListParams from a Parcel, and it routes to the protected
     * Parcel constructor.
     */
    public static final Creator<ListParams> CREATOR = new Creator<ListParams>() {
        @Override
        public ListParams createFromParcel(Parcel in) {
            return new ListParams(in);
        }

        @Override
        public ListParams[] newArray(int size) {
            return new ListParams[size];
        }
    };
}
