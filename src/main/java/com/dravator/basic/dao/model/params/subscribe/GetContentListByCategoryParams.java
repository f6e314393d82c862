/*
 * Request parameters for a content list by category that define no fields, so the map returned by
 * getMap and the Parcel content come entirely from the base class.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class GetContentListByCategoryParams extends BaseParam {

    public GetContentListByCategoryParams() {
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
     * Reads only base data, which is all that writeToParcel wrote.
     */
    protected GetContentListByCategoryParams(Parcel in) {
        super(in);
    }

    /**
     * The static CREATOR that Android uses to rebuild this subclass from a Parcel.
     */
    public static final Creator<GetContentListByCategoryParams> CREATOR = new Creator<GetContentListByCategoryParams>() {
        @Override
        public GetContentListByCategoryParams createFromParcel(Parcel in) {
            return new GetContentListByCategoryParams(in);
        }

        @Override
        public GetContentListByCategoryParams[] newArray(int size) {
            return new GetContentListByCategoryParams[size];
        }
    };
}
