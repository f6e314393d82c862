/*
 * Request parameters for a VOD snippet list that define no fields, so the request map and the
 * Parcel content come entirely from the base class.
 */
package com.dravator.basic.dao.model.params.rft;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class VodSnippetListParams extends BaseParam {

    public VodSnippetListParams() {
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

    protected VodSnippetListParams(Parcel in) {
        super(in);
    }

    /**
     * Lets Android recreate this exact type from a Parcel; newArray only allocates an array of
     * nulls of the requested size.
     */
    public static final Creator<VodSnippetListParams> CREATOR = new Creator<VodSnippetListParams>() {
        @Override
        public VodSnippetListParams createFromParcel(Parcel in) {
            return new VodSnippetListParams(in);
        }

        @Override
        public VodSnippetListParams[] newArray(int size) {
            return new VodSnippetListParams[size];
        }
    };
}
