package com.dravator.basic.dao.model.params.rft;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class EPGParams extends BaseParam {

    public EPGParams() {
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

    protected EPGParams(Parcel in) {
        super(in);
    }

    public static final Creator<EPGParams> CREATOR = new Creator<EPGParams>() {
        @Override
        public EPGParams createFromParcel(Parcel in) {
            return new EPGParams(in);
        }

        @Override
        public EPGParams[] newArray(int size) {
            return new EPGParams[size];
        }
    };
}
