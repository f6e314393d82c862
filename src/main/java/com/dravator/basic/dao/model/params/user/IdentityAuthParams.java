package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class IdentityAuthParams extends BaseParam {

    public IdentityAuthParams() {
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

    protected IdentityAuthParams(Parcel in) {
        super(in);
    }

    public static final Creator<IdentityAuthParams> CREATOR = new Creator<IdentityAuthParams>() {
        @Override
        public IdentityAuthParams createFromParcel(Parcel in) {
            return new IdentityAuthParams(in);
        }

        @Override
        public IdentityAuthParams[] newArray(int size) {
            return new IdentityAuthParams[size];
        }
    };
}
