package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class O2OBaseParams extends BaseParam {

    public O2OBaseParams() {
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

    protected O2OBaseParams(Parcel in) {
        super(in);
    }

    public static final Creator<O2OBaseParams> CREATOR = new Creator<O2OBaseParams>() {
        @Override
        public O2OBaseParams createFromParcel(Parcel in) {
            return new O2OBaseParams(in);
        }

        @Override
        public O2OBaseParams[] newArray(int size) {
            return new O2OBaseParams[size];
        }
    };
}
