/*
 * Holds nothing beyond BaseParam: getMap hands back the inherited map after the base call, and
 * parceling writes and reads only the base fields. CREATOR rebuilds the object as this type, so
 * code that receives it from a Parcel keeps the subclass.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class LoginOutParams extends BaseParam {

    public LoginOutParams() {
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

    protected LoginOutParams(Parcel in) {
        super(in);
    }

    public static final Creator<LoginOutParams> CREATOR = new Creator<LoginOutParams>() {
        @Override
        public LoginOutParams createFromParcel(Parcel in) {
            return new LoginOutParams(in);
        }

        @Override
        public LoginOutParams[] newArray(int size) {
            return new LoginOutParams[size];
        }
    };
}
