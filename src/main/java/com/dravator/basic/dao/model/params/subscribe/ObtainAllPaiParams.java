/*
 * Adds no fields of its own: getMap, writeToParcel and the Parcel constructor only defer to
 * BaseParam, so the request map and Parcel contents are exactly the superclass's. It is still a
 * distinct Parcelable type, whose CREATOR rebuilds this class rather than the base.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class ObtainAllPaiParams extends BaseParam {

    public ObtainAllPaiParams() {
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

    protected ObtainAllPaiParams(Parcel in) {
        super(in);
    }

    public static final Creator<ObtainAllPaiParams> CREATOR = new Creator<ObtainAllPaiParams>() {
        @Override
        public ObtainAllPaiParams createFromParcel(Parcel in) {
            return new ObtainAllPaiParams(in);
        }

        @Override
        public ObtainAllPaiParams[] newArray(int size) {
            return new ObtainAllPaiParams[size];
        }
    };
}
