/*
 * Adds no fields to BaseResponse; its parceling only delegates to the base class, so the parcel
 * holds exactly what BaseResponse writes and reads.
 */
package com.dravator.basic.dao.model.response.allive;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class ALImAddrResponse extends BaseResponse {

    public ALImAddrResponse() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected ALImAddrResponse(Parcel in) {
        super(in);
    }

    /**
     * This static CREATOR lets Android rebuild the object from a Parcel through the protected
     * constructor.
     */
    public static final Creator<ALImAddrResponse> CREATOR = new Creator<ALImAddrResponse>() {
        @Override
        public ALImAddrResponse createFromParcel(Parcel in) {
            return new ALImAddrResponse(in);
        }

        @Override
        public ALImAddrResponse[] newArray(int size) {
            return new ALImAddrResponse[size];
        }
    };
}
