/*
 * Declares no members beyond the parceling code: it writes and reads only what BaseResponse
 * handles. The public no-argument constructor sets no fields of its own.
 */
package com.dravator.basic.dao.model.response.allive;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class AvRoomLivingInfoResponse extends BaseResponse {

    public AvRoomLivingInfoResponse() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected AvRoomLivingInfoResponse(Parcel in) {
        super(in);
    }

    /**
     * Android reads this static CREATOR field to turn a Parcel back into this type.
     */
    public static final Creator<AvRoomLivingInfoResponse> CREATOR = new Creator<AvRoomLivingInfoResponse>() {
        @Override
        public AvRoomLivingInfoResponse createFromParcel(Parcel in) {
            return new AvRoomLivingInfoResponse(in);
        }

        @Override
        public AvRoomLivingInfoResponse[] newArray(int size) {
            return new AvRoomLivingInfoResponse[size];
        }
    };
}
