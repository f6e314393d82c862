/*
 * Carries only the base class's fields through a Parcel, delegating both writeToParcel and the
 * Parcel constructor to it.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class ReadAuditResponse extends BaseResponse {

    public ReadAuditResponse() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected ReadAuditResponse(Parcel in) {
        super(in);
    }

    /**
     * The Parcel framework uses this public static field to rebuild the object as
     * ReadAuditResponse rather than as its base type.
     */
    public static final Creator<ReadAuditResponse> CREATOR = new Creator<ReadAuditResponse>() {
        @Override
        public ReadAuditResponse createFromParcel(Parcel in) {
            return new ReadAuditResponse(in);
        }

        @Override
        public ReadAuditResponse[] newArray(int size) {
            return new ReadAuditResponse[size];
        }
    };
}
