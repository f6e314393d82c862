/*
 * Login response that adds an id, a first-login flag, a lottery URL and a us string to
 * BaseResponse. These four are parceled after the base fields, and writeToParcel and the Parcel
 * constructor must use the same order.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class LoginResult extends BaseResponse {

    private String id;
    private boolean isFirstLogin;
    private String lotteryUrl;
    private String us;

    public LoginResult() {
    }

    public String getId() {
        return id;
    }

    public boolean getIsFirstLogin() {
        return isFirstLogin;
    }

    public String getLotteryUrl() {
        return lotteryUrl;
    }

    public String getUs() {
        return us;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(id);
        // The boolean travels as one byte, 1 for true and 0 for false. The reader turns any
        // nonzero byte back into true.
        dest.writeByte(isFirstLogin ? (byte) 1 : (byte) 0);
        dest.writeString(lotteryUrl);
        dest.writeString(us);
    }

    protected LoginResult(Parcel in) {
        super(in);
        // Reads mirror writeToParcel exactly: id, flag byte, lotteryUrl, us. Swapping two of these
        // would silently put strings into the wrong fields, because a Parcel carries no field
        // names.
        id = in.readString();
        isFirstLogin = in.readByte() != 0;
        lotteryUrl = in.readString();
        us = in.readString();
    }

    public static final Creator<LoginResult> CREATOR = new Creator<LoginResult>() {
        @Override
        public LoginResult createFromParcel(Parcel in) {
            return new LoginResult(in);
        }

        @Override
        public LoginResult[] newArray(int size) {
            return new LoginResult[size];
        }
    };
}
