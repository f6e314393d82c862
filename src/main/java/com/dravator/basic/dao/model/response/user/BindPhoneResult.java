/*
 * Parcelable response with no fields beyond BaseResponse. Writing and reading both delegate
 * straight to the base class, so the two stay in step with no extra work.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class BindPhoneResult extends BaseResponse {

    public BindPhoneResult() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    /**
     * Reading order must mirror writeToParcel; today that is only the base class's data.
     */
    protected BindPhoneResult(Parcel in) {
        super(in);
    }

    public static final Creator<BindPhoneResult> CREATOR = new Creator<BindPhoneResult>() {
        @Override
        public BindPhoneResult createFromParcel(Parcel in) {
            return new BindPhoneResult(in);
        }

        @Override
        public BindPhoneResult[] newArray(int size) {
            return new BindPhoneResult[size];
        }
    };
}
