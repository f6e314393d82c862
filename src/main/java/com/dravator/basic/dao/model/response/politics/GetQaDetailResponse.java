/*
 * Keeps BaseResponse's data unchanged and relies on the base class for every byte it parcels.
 */
package com.dravator.basic.dao.model.response.politics;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class GetQaDetailResponse extends BaseResponse {

    public GetQaDetailResponse() {
    }

    /**
     * Writes nothing of its own; super.writeToParcel alone fills the Parcel, matching super(in) in
     * the constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected GetQaDetailResponse(Parcel in) {
        super(in);
    }

    public static final Creator<GetQaDetailResponse> CREATOR = new Creator<GetQaDetailResponse>() {
        @Override
        public GetQaDetailResponse createFromParcel(Parcel in) {
            return new GetQaDetailResponse(in);
        }

        @Override
        public GetQaDetailResponse[] newArray(int size) {
            return new GetQaDetailResponse[size];
        }
    };
}
