package com.dravator.basic.dao.model.params.paper;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class PaperPeriodParams extends BaseParam {

    public PaperPeriodParams() {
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

    protected PaperPeriodParams(Parcel in) {
        super(in);
    }

    public static final Creator<PaperPeriodParams> CREATOR = new Creator<PaperPeriodParams>() {
        @Override
        public PaperPeriodParams createFromParcel(Parcel in) {
            return new PaperPeriodParams(in);
        }

        @Override
        public PaperPeriodParams[] newArray(int size) {
            return new PaperPeriodParams[size];
        }
    };
}
