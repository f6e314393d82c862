/*
 * Defines a distinct response type over BaseResponse with no fields of its own, parcelled purely
 * through the base class.
 */
package com.dravator.basic.dao.model.response.politics;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class GetQaIndexListResponse extends BaseResponse {

    public GetQaIndexListResponse() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected GetQaIndexListResponse(Parcel in) {
        super(in);
    }

    /**
     * The CREATOR rebuilds this exact type, so receivers can tell it apart from other BaseResponse
     * subclasses after unparcelling.
     */
    public static final Creator<GetQaIndexListResponse> CREATOR = new Creator<GetQaIndexListResponse>() {
        @Override
        public GetQaIndexListResponse createFromParcel(Parcel in) {
            return new GetQaIndexListResponse(in);
        }

        @Override
        public GetQaIndexListResponse[] newArray(int size) {
            return new GetQaIndexListResponse[size];
        }
    };
}
