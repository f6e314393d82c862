package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class O2OBaseParams extends BaseParam {

    private String application;

    public O2OBaseParams() {
    }

    public String getApplication() {
        return application;
    }

    public void setApplication(String application) {
        this.application = application;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        if (application != null) {
            map.put("application", application);
        }
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(application);
    }

    protected O2OBaseParams(Parcel in) {
        super(in);
        application = in.readString();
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
