/*
 * Subclass of BaseResponse with no fields of its own. Its Parcelable methods delegate to the
 * parent, so nothing else goes into the parcel.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class PrizeListResponse extends BaseResponse {

    public PrizeListResponse() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected PrizeListResponse(Parcel in) {
        super(in);
    }

    /**
     * Static CREATOR required by Parcelable. It rebuilds instances from a parcel through the
     * protected constructor and allocates arrays on request.
     */
    public static final Creator<PrizeListResponse> CREATOR = new Creator<PrizeListResponse>() {
        @Override
        public PrizeListResponse createFromParcel(Parcel in) {
            return new PrizeListResponse(in);
        }

        @Override
        public PrizeListResponse[] newArray(int size) {
            return new PrizeListResponse[size];
        }
    };
}
