/*
 * Request parameters with no fields of their own: getMap and the parcel methods only delegate to
 * BaseParam, so the request map and the parcel content are exactly the parent's.
 */
package com.dravator.basic.dao.model.params.main;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class OrganParams extends BaseParam {

    public OrganParams() {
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

    protected OrganParams(Parcel in) {
        super(in);
    }

    /**
     * Lets Android rebuild the object from a Parcel through the protected constructor, which reads
     * only the parent's data.
     */
    public static final Creator<OrganParams> CREATOR = new Creator<OrganParams>() {
        @Override
        public OrganParams createFromParcel(Parcel in) {
            return new OrganParams(in);
        }

        @Override
        public OrganParams[] newArray(int size) {
            return new OrganParams[size];
        }
    };
}
