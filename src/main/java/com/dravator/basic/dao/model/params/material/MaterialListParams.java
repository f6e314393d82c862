/*
 * Request parameters with no fields of their own; every entry in getMap and every value in the
 * Parcel comes from BaseParam.
 */
package com.dravator.basic.dao.model.params.material;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class MaterialListParams extends BaseParam {

    public MaterialListParams() {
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
     * Reads only the parent's data, which keeps it paired with writeToParcel; a field added later
     * must be written and read in both places in the same order.
     */
    protected MaterialListParams(Parcel in) {
        super(in);
    }

    public static final Creator<MaterialListParams> CREATOR = new Creator<MaterialListParams>() {
        @Override
        public MaterialListParams createFromParcel(Parcel in) {
            return new MaterialListParams(in);
        }

        @Override
        public MaterialListParams[] newArray(int size) {
            return new MaterialListParams[size];
        }
    };
}
