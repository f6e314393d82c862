/*
 * Gathers a phone, a device token and two password strings, puts each non-null one into the map
 * inherited from BaseParam, and parcels all four after the base fields. Only the phone has a
 * getter, so the other three leave the object solely through getMap and the Parcel.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class LoginParams extends BaseParam {

    private String phone;
    private String deviceToken;
    /**
     * Left null unless set, so an object built with only setPassword carries a "password" key and
     * no "oldPassword" key.
     */
    private String oldPassword;
    private String password;

    public LoginParams() {
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        if (password != null) {
            map.put("password", password);
        }
        if (oldPassword != null) {
            map.put("oldPassword", oldPassword);
        }
        if (deviceToken != null) {
            map.put("deviceToken", deviceToken);
        }
        if (phone != null) {
            map.put("phone", phone);
        }
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is phone, deviceToken, oldPassword, password, and it is the contract the
        // Parcel constructor reads back. Swapping two lines in only one of the two places would
        // silently exchange string values between fields.
        super.writeToParcel(dest, flags);
        dest.writeString(phone);
        dest.writeString(deviceToken);
        dest.writeString(oldPassword);
        dest.writeString(password);
    }

    protected LoginParams(Parcel in) {
        super(in);
        phone = in.readString();
        deviceToken = in.readString();
        oldPassword = in.readString();
        password = in.readString();
    }

    public static final Creator<LoginParams> CREATOR = new Creator<LoginParams>() {
        @Override
        public LoginParams createFromParcel(Parcel in) {
            return new LoginParams(in);
        }

        @Override
        public LoginParams[] newArray(int size) {
            return new LoginParams[size];
        }
    };
}
