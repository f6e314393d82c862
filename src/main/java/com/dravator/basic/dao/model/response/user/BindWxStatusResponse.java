/*
 * Parcelable response with nothing of its own to carry. writeToParcel and the Parcel constructor
 * forward to BaseResponse, so both sides agree on the layout by construction.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class BindWxStatusResponse extends BaseResponse {

    public BindWxStatusResponse() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected BindWxStatusResponse(Parcel in) {
        super(in);
    }

    /**
     * createFromParcel rebuilds through the protected constructor; newArray lets Parcel allocate
     * typed arrays of this class.
     */
    public static final Creator<BindWxStatusResponse> CREATOR = new Creator<BindWxStatusResponse>() {
        @Override
        public BindWxStatusResponse createFromParcel(Parcel in) {
            return new BindWxStatusResponse(in);
        }

        @Override
        public BindWxStatusResponse[] newArray(int size) {
            return new BindWxStatusResponse[size];
        }
    };
}
