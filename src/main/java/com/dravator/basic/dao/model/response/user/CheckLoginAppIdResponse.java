/*
 * Response that adds one valid flag to BaseResponse and parcels it after the base fields. Writing
 * and reading must keep that order, base first and flag second.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class CheckLoginAppIdResponse extends BaseResponse {

    private boolean valid;

    public CheckLoginAppIdResponse() {
    }

    public boolean isValid() {
        return valid;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The flag is packed into a single byte, 1 for true and 0 for false, and the constructor
        // reverses this.
        dest.writeByte(valid ? (byte) 1 : (byte) 0);
    }

    protected CheckLoginAppIdResponse(Parcel in) {
        super(in);
        // Any nonzero byte reads back as true, so only an exact 0 gives false.
        valid = in.readByte() != 0;
    }

    public static final Creator<CheckLoginAppIdResponse> CREATOR = new Creator<CheckLoginAppIdResponse>() {
        @Override
        public CheckLoginAppIdResponse createFromParcel(Parcel in) {
            return new CheckLoginAppIdResponse(in);
        }

        @Override
        public CheckLoginAppIdResponse[] newArray(int size) {
            return new CheckLoginAppIdResponse[size];
        }
    };
}
