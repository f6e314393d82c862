/*
 * A response type with no fields of its own; its Parcelable support delegates to BaseResponse in
 * both directions.
 */
package com.dravator.basic.dao.model.response.allive;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class SendGiftResponse extends BaseResponse {

    public SendGiftResponse() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected SendGiftResponse(Parcel in) {
        super(in);
    }

    /**
     * Android reads this static CREATOR to rebuild instances from a Parcel; newArray sizes a typed
     * array of this class.
     */
    public static final Creator<SendGiftResponse> CREATOR = new Creator<SendGiftResponse>() {
        @Override
        public SendGiftResponse createFromParcel(Parcel in) {
            return new SendGiftResponse(in);
        }

        @Override
        public SendGiftResponse[] newArray(int size) {
            return new SendGiftResponse[size];
        }
    };
}
