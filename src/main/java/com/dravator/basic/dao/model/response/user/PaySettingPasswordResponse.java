/*
 * Has no state beyond BaseResponse. Its writeToParcel calls only the parent's writeToParcel, and
 * its Parcel constructor calls only super(in), so the two stay symmetric with no extra fields to
 * keep in order.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class PaySettingPasswordResponse extends BaseResponse {

    public PaySettingPasswordResponse() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected PaySettingPasswordResponse(Parcel in) {
        super(in);
    }

    /**
     * Android reads this CREATOR field when unparcelling. createFromParcel delegates to the
     * protected Parcel constructor, and newArray allocates an array of nulls of the requested
     * length.
     */
    public static final Creator<PaySettingPasswordResponse> CREATOR = new Creator<PaySettingPasswordResponse>() {
        @Override
        public PaySettingPasswordResponse createFromParcel(Parcel in) {
            return new PaySettingPasswordResponse(in);
        }

        @Override
        public PaySettingPasswordResponse[] newArray(int size) {
            return new PaySettingPasswordResponse[size];
        }
    };
}
