/*
 * Carries only the shared response fields. Its parceling passes both ways through the base class,
 * and its CREATOR builds this subclass.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class AccountDetailResponse extends BaseResponse {

    public AccountDetailResponse() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    /**
     * Reads just the base fields, the same set and order that writeToParcel wrote.
     */
    protected AccountDetailResponse(Parcel in) {
        super(in);
    }

    public static final Creator<AccountDetailResponse> CREATOR = new Creator<AccountDetailResponse>() {
        @Override
        public AccountDetailResponse createFromParcel(Parcel in) {
            return new AccountDetailResponse(in);
        }

        @Override
        public AccountDetailResponse[] newArray(int size) {
            return new AccountDetailResponse[size];
        }
    };
}
