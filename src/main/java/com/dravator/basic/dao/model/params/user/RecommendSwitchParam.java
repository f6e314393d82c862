package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class RecommendSwitchParam extends BaseParam {

    public RecommendSwitchParam() {
    }

    public RecommendSwitchParam(int a0) {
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

    protected RecommendSwitchParam(Parcel in) {
        super(in);
    }

    public static final Creator<RecommendSwitchParam> CREATOR = new Creator<RecommendSwitchParam>() {
        @Override
        public RecommendSwitchParam createFromParcel(Parcel in) {
            return new RecommendSwitchParam(in);
        }

        @Override
        public RecommendSwitchParam[] newArray(int size) {
            return new RecommendSwitchParam[size];
        }
    };
}
