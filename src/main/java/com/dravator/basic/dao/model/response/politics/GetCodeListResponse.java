/*
 * Represents a response that adds nothing to BaseResponse, so its Parcel code only delegates to
 * the base class.
 */
package com.dravator.basic.dao.model.response.politics;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class GetCodeListResponse extends BaseResponse {

    public GetCodeListResponse() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected GetCodeListResponse(Parcel in) {
        super(in);
    }

    /**
     * Having its own CREATOR means unparcelling produces a GetCodeListResponse rather than a plain
     * BaseResponse.
     */
    public static final Creator<GetCodeListResponse> CREATOR = new Creator<GetCodeListResponse>() {
        @Override
        public GetCodeListResponse createFromParcel(Parcel in) {
            return new GetCodeListResponse(in);
        }

        @Override
        public GetCodeListResponse[] newArray(int size) {
            return new GetCodeListResponse[size];
        }
    };
}
