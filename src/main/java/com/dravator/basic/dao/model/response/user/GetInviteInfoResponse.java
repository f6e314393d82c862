/*
 * Parcelable response with nothing beyond BaseResponse. writeToParcel and the Parcel constructor
 * call the base class and nothing else, so the two paths match.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class GetInviteInfoResponse extends BaseResponse {

    public GetInviteInfoResponse() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected GetInviteInfoResponse(Parcel in) {
        super(in);
    }

    /**
     * createFromParcel rebuilds through the protected constructor so the base fields are restored;
     * newArray sizes typed arrays.
     */
    public static final Creator<GetInviteInfoResponse> CREATOR = new Creator<GetInviteInfoResponse>() {
        @Override
        public GetInviteInfoResponse createFromParcel(Parcel in) {
            return new GetInviteInfoResponse(in);
        }

        @Override
        public GetInviteInfoResponse[] newArray(int size) {
            return new GetInviteInfoResponse[size];
        }
    };
}
