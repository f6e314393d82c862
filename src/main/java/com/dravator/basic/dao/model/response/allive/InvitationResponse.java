/*
 * Subtype of BaseResponse that carries no extra fields; its Parcel support only forwards to the
 * base class in both directions.
 */
package com.dravator.basic.dao.model.response.allive;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class InvitationResponse extends BaseResponse {

    public InvitationResponse() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected InvitationResponse(Parcel in) {
        super(in);
    }

    /**
     * Android reads this field by reflection to rebuild instances through the protected
     * constructor.
     */
    public static final Creator<InvitationResponse> CREATOR = new Creator<InvitationResponse>() {
        @Override
        public InvitationResponse createFromParcel(Parcel in) {
            return new InvitationResponse(in);
        }

        @Override
        public InvitationResponse[] newArray(int size) {
            return new InvitationResponse[size];
        }
    };
}
