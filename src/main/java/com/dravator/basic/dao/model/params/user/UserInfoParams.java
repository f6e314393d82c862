/*
 * Collects optional user-account request values and turns them into a string map and a Parcel.
 * Callers fill fields through setters, then getMap adds only the non-null ones to the inherited
 * map after calling the base getMap. writeToParcel and the Parcel constructor move the same seven
 * strings in one fixed order after the base class's own data, and CREATOR rebuilds an instance
 * from that stream.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class UserInfoParams extends BaseParam {
    public String us;

    private String application;
    private String phone;
    public String userId;
    private String authCode;
    private String deviceToken;
    private String oldPassword;
    private String password;

    public UserInfoParams() {
    }

    public String getApplication() {
        return application;
    }

    public void setApplication(String application) {
        this.application = application;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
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

    /**
     * Returns the inherited map field, not the value returned by super.getMap(). A null field adds
     * no key, so setting only phone and authCode adds those two keys and nothing for the other
     * five.
     */
    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        if (application != null) {
            map.put("application", application);
        }
        if (phone != null) {
            map.put("phone", phone);
        }
        if (userId != null) {
            map.put("userId", userId);
        }
        if (authCode != null) {
            map.put("authCode", authCode);
        }
        if (deviceToken != null) {
            map.put("deviceToken", deviceToken);
        }
        if (oldPassword != null) {
            map.put("oldPassword", oldPassword);
        }
        if (password != null) {
            map.put("password", password);
        }
        return map;
    }

    /**
     * The base class writes first and the Parcel constructor reads it first with super(in), so the
     * seven strings below stay aligned. Any field added here must be read at the same position
     * there, or every later value shifts.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(application);
        dest.writeString(phone);
        dest.writeString(userId);
        dest.writeString(authCode);
        dest.writeString(deviceToken);
        dest.writeString(oldPassword);
        dest.writeString(password);
    }

    protected UserInfoParams(Parcel in) {
        super(in);
        application = in.readString();
        phone = in.readString();
        userId = in.readString();
        authCode = in.readString();
        deviceToken = in.readString();
        oldPassword = in.readString();
        password = in.readString();
    }

    /**
     * Android looks up this factory by the field name CREATOR when it unparcels the type.
     */
    public static final Creator<UserInfoParams> CREATOR = new Creator<UserInfoParams>() {
        @Override
        public UserInfoParams createFromParcel(Parcel in) {
            return new UserInfoParams(in);
        }

        @Override
        public UserInfoParams[] newArray(int size) {
            return new UserInfoParams[size];
        }
    };
}
