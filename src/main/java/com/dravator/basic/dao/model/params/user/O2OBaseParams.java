/*
 * Collects three strings, adds each non-null one to the map inherited from BaseParam, and writes
 * them to a Parcel after the base fields in the order application, utoken, lesseeCode. The Parcel
 * constructor reads them in that same order. Only application has a getter, so the other two leave
 * the object only through getMap or the Parcel.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class O2OBaseParams extends BaseParam {

    private String application;
    /** The O2O account's token and lessee code, for the account's own requests (its balance). */
    private String utoken;
    private String lesseeCode;

    public O2OBaseParams() {
    }

    public String getApplication() {
        return application;
    }

    public void setApplication(String application) {
        this.application = application;
    }

    public void setUtoken(String utoken) {
        this.utoken = utoken;
    }

    public void setLesseeCode(String lesseeCode) {
        this.lesseeCode = lesseeCode;
    }

    @Override
    public HashMap<String, String> getMap() {
        // The base call runs first, then up to three puts follow. A key whose field is null is
        // skipped, so the map holds between zero and three of these entries beyond the base ones.
        super.getMap();
        if (application != null) {
            map.put("application", application);
        }
        if (utoken != null) {
            map.put("utoken", utoken);
        }
        if (lesseeCode != null) {
            map.put("lesseeCode", lesseeCode);
        }
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(application);
        dest.writeString(utoken);
        dest.writeString(lesseeCode);
    }

    protected O2OBaseParams(Parcel in) {
        super(in);
        application = in.readString();
        utoken = in.readString();
        lesseeCode = in.readString();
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
