/*
 * Adds nothing to BaseParam: the map it returns and the Parcel data it writes are just the
 * superclass's, and the overrides only pass through. The CREATOR below rebuilds this type from a
 * Parcel through the protected constructor, which reads only the superclass part.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class SearchLiveTypeParams extends BaseParam {

    public SearchLiveTypeParams() {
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

    protected SearchLiveTypeParams(Parcel in) {
        super(in);
    }

    public static final Creator<SearchLiveTypeParams> CREATOR = new Creator<SearchLiveTypeParams>() {
        @Override
        public SearchLiveTypeParams createFromParcel(Parcel in) {
            return new SearchLiveTypeParams(in);
        }

        @Override
        public SearchLiveTypeParams[] newArray(int size) {
            return new SearchLiveTypeParams[size];
        }
    };
}
