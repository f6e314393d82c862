/*
 * Adds no fields to BaseResponse; the Parcel methods exist so the object keeps this type when
 * passed through a Parcel.
 */
package com.dravator.basic.dao.model.response.politics;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class GetOpenQaListResponse extends BaseResponse {

    public GetOpenQaListResponse() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    /**
     * Reads only what the base class wrote, since writeToParcel adds nothing after super.
     */
    protected GetOpenQaListResponse(Parcel in) {
        super(in);
    }

    public static final Creator<GetOpenQaListResponse> CREATOR = new Creator<GetOpenQaListResponse>() {
        @Override
        public GetOpenQaListResponse createFromParcel(Parcel in) {
            return new GetOpenQaListResponse(in);
        }

        @Override
        public GetOpenQaListResponse[] newArray(int size) {
            return new GetOpenQaListResponse[size];
        }
    };
}
