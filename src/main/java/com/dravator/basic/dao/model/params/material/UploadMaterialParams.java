/*
 * Adds no request fields to BaseParam; getMap and the parcel methods simply defer to the parent
 * class.
 */
package com.dravator.basic.dao.model.params.material;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class UploadMaterialParams extends BaseParam {

    public UploadMaterialParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        // super.getMap() is called but its return value is not used; the inherited map field is
        // returned with nothing added.
        super.getMap();
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected UploadMaterialParams(Parcel in) {
        super(in);
    }

    /**
     * Lets Android rebuild this type from a Parcel, reading only the parent's fields.
     */
    public static final Creator<UploadMaterialParams> CREATOR = new Creator<UploadMaterialParams>() {
        @Override
        public UploadMaterialParams createFromParcel(Parcel in) {
            return new UploadMaterialParams(in);
        }

        @Override
        public UploadMaterialParams[] newArray(int size) {
            return new UploadMaterialParams[size];
        }
    };
}
