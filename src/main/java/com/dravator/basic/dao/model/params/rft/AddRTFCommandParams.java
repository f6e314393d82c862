package com.dravator.basic.dao.model.params.rft;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class AddRTFCommandParams extends BaseParam {

    public AddRTFCommandParams() {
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

    protected AddRTFCommandParams(Parcel in) {
        super(in);
    }

    public static final Creator<AddRTFCommandParams> CREATOR = new Creator<AddRTFCommandParams>() {
        @Override
        public AddRTFCommandParams createFromParcel(Parcel in) {
            return new AddRTFCommandParams(in);
        }

        @Override
        public AddRTFCommandParams[] newArray(int size) {
            return new AddRTFCommandParams[size];
        }
    };
}
