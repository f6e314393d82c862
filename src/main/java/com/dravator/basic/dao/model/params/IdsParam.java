/*
 * A BaseParam carrying one idString, set only by the constructor; getMap adds it unchanged under
 * "idString" and omits the key when it is null, and the parcel appends it after the base strings.
 */
package com.dravator.basic.dao.model.params;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.HashMap;

public class IdsParam extends BaseParam {

    private String idString;

    public IdsParam() {
    }

    public IdsParam(String idString) {
        this.idString = idString;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        if (idString != null) {
            map.put("idString", idString);
        }
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written last, so the parcel constructor reads it after super(in) has consumed
        // versionName and salt.
        dest.writeString(idString);
    }

    protected IdsParam(Parcel in) {
        super(in);
        idString = in.readString();
    }

    public static final Creator<IdsParam> CREATOR = new Creator<IdsParam>() {
        @Override
        public IdsParam createFromParcel(Parcel in) {
            return new IdsParam(in);
        }

        @Override
        public IdsParam[] newArray(int size) {
            return new IdsParam[size];
        }
    };
}
