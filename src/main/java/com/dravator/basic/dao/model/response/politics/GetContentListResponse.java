/*
 * Wraps BaseResponse without extra fields; writing and reading a Parcel both defer entirely to the
 * base class.
 */
package com.dravator.basic.dao.model.response.politics;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class GetContentListResponse extends BaseResponse {

    public GetContentListResponse() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected GetContentListResponse(Parcel in) {
        super(in);
    }

    /**
     * Android looks this field up on the concrete class, so an unparcelled object keeps the
     * GetContentListResponse type.
     */
    public static final Creator<GetContentListResponse> CREATOR = new Creator<GetContentListResponse>() {
        @Override
        public GetContentListResponse createFromParcel(Parcel in) {
            return new GetContentListResponse(in);
        }

        @Override
        public GetContentListResponse[] newArray(int size) {
            return new GetContentListResponse[size];
        }
    };
}
