/*
 * Adds no fields of its own to the shared response type. Writing to and reading from a Parcel both
 * go only through the base class.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class AccountSettingResponse extends BaseResponse {

    public AccountSettingResponse() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected AccountSettingResponse(Parcel in) {
        super(in);
    }

    /**
     * Lets a Parcel rebuild an AccountSettingResponse and create arrays of it.
     */
    public static final Creator<AccountSettingResponse> CREATOR = new Creator<AccountSettingResponse>() {
        @Override
        public AccountSettingResponse createFromParcel(Parcel in) {
            return new AccountSettingResponse(in);
        }

        @Override
        public AccountSettingResponse[] newArray(int size) {
            return new AccountSettingResponse[size];
        }
    };
}
