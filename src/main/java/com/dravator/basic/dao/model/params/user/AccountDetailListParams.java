/*
 * Paged request parameters with a month and a type string. They are added to the map BaseListParam
 * fills and written after the superclass data in a Parcel for transfer between components.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseListParam;
import java.util.HashMap;

public class AccountDetailListParams extends BaseListParam {

    private String month;
    private String type;

    public AccountDetailListParams() {
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Both keys are put without null checks, so an unset month or type still appears as a key
        // mapped to null; HashMap accepts null values.
        map.put("month", month);
        map.put("type", type);
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(month);
        dest.writeString(type);
    }

    protected AccountDetailListParams(Parcel in) {
        super(in);
        // Month is read first, then type, matching writeToParcel.
        month = in.readString();
        type = in.readString();
    }

    public static final Creator<AccountDetailListParams> CREATOR = new Creator<AccountDetailListParams>() {
        @Override
        public AccountDetailListParams createFromParcel(Parcel in) {
            return new AccountDetailListParams(in);
        }

        @Override
        public AccountDetailListParams[] newArray(int size) {
            return new AccountDetailListParams[size];
        }
    };
}
