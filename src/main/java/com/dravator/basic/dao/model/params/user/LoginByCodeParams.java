/*
 * Collects three strings, adds each non-null one to the map inherited from BaseParam, and parcels
 * all three after the base fields. The order of puts does not matter because HashMap keeps no
 * order. The Parcel order does matter: authCode, phone and deviceToken must be read back exactly
 * as they were written.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class LoginByCodeParams extends BaseParam {

    private String authCode;
    private String phone;
    private String deviceToken;

    public LoginByCodeParams() {
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    @Override
    public HashMap<String, String> getMap() {
        // The base entries come first. Any of the three keys below overwrites a same-named base
        // entry, and a null field leaves such an entry as it was.
        super.getMap();
        if (deviceToken != null) {
            map.put("deviceToken", deviceToken);
        }
        if (authCode != null) {
            map.put("authCode", authCode);
        }
        if (phone != null) {
            map.put("phone", phone);
        }
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(authCode);
        dest.writeString(phone);
        dest.writeString(deviceToken);
    }

    protected LoginByCodeParams(Parcel in) {
        super(in);
        authCode = in.readString();
        phone = in.readString();
        deviceToken = in.readString();
    }

    public static final Creator<LoginByCodeParams> CREATOR = new Creator<LoginByCodeParams>() {
        @Override
        public LoginByCodeParams createFromParcel(Parcel in) {
            return new LoginByCodeParams(in);
        }

        @Override
        public LoginByCodeParams[] newArray(int size) {
            return new LoginByCodeParams[size];
        }
    };
}
