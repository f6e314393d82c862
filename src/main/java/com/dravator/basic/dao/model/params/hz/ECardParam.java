/*
 * Subclass of BaseParam with nothing added; every method defers to BaseParam, so its map and
 * parcel contents equal a plain BaseParam's.
 */
package com.dravator.basic.dao.model.params.hz;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class ECardParam extends BaseParam {

    public ECardParam() {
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

    protected ECardParam(Parcel in) {
        super(in);
    }

    /**
     * Creator turns parcelled data back into this subtype via the protected parcel constructor.
     */
    public static final Creator<ECardParam> CREATOR = new Creator<ECardParam>() {
        @Override
        public ECardParam createFromParcel(Parcel in) {
            return new ECardParam(in);
        }

        @Override
        public ECardParam[] newArray(int size) {
            return new ECardParam[size];
        }
    };
}
