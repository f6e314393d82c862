/*
 * Carries an optional phone value on top of the BaseListParam request fields. The value goes into
 * the request map only when it is set, and it is appended after the base data when parceled. The
 * Parcel constructor reads it back at that same position.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseListParam;
import java.util.HashMap;

public class UserPhoneListParams extends BaseListParam {

    private String phone;

    public UserPhoneListParams() {
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * The phone key is added only when phone is non-null, so an unset value adds no key and the
     * inherited map is returned without it.
     */
    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        if (phone != null) {
            map.put("phone", phone);
        }
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(phone);
    }

    protected UserPhoneListParams(Parcel in) {
        super(in);
        phone = in.readString();
    }

    public static final Creator<UserPhoneListParams> CREATOR = new Creator<UserPhoneListParams>() {
        @Override
        public UserPhoneListParams createFromParcel(Parcel in) {
            return new UserPhoneListParams(in);
        }

        @Override
        public UserPhoneListParams[] newArray(int size) {
            return new UserPhoneListParams[size];
        }
    };
}
