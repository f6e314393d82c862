/*
 * Parameters for a content list by type with no fields of their own, so all request map entries
 * and Parcel data come from the base class.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class GetContentListByTypeParams extends BaseParam {

    public GetContentListByTypeParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        // The base call fills the inherited map, which is returned as it is.
        super.getMap();
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected GetContentListByTypeParams(Parcel in) {
        super(in);
    }

    /**
     * Android looks up this CREATOR to unparcel the subclass.
     */
    public static final Creator<GetContentListByTypeParams> CREATOR = new Creator<GetContentListByTypeParams>() {
        @Override
        public GetContentListByTypeParams createFromParcel(Parcel in) {
            return new GetContentListByTypeParams(in);
        }

        @Override
        public GetContentListByTypeParams[] newArray(int size) {
            return new GetContentListByTypeParams[size];
        }
    };
}
