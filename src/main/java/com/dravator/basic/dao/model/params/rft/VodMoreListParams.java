package com.dravator.basic.dao.model.params.rft;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class VodMoreListParams extends BaseParam {

    public VodMoreListParams() {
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

    protected VodMoreListParams(Parcel in) {
        super(in);
    }

    public static final Creator<VodMoreListParams> CREATOR = new Creator<VodMoreListParams>() {
        @Override
        public VodMoreListParams createFromParcel(Parcel in) {
            return new VodMoreListParams(in);
        }

        @Override
        public VodMoreListParams[] newArray(int size) {
            return new VodMoreListParams[size];
        }
    };
}
