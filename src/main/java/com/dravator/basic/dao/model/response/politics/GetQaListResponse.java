/*
 * Subclasses BaseResponse without adding state; parcelling passes straight through to the base
 * class.
 */
package com.dravator.basic.dao.model.response.politics;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class GetQaListResponse extends BaseResponse {

    public GetQaListResponse() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    /**
     * The base constructor consumes everything that writeToParcel produced, so nothing is left to
     * read here.
     */
    protected GetQaListResponse(Parcel in) {
        super(in);
    }

    public static final Creator<GetQaListResponse> CREATOR = new Creator<GetQaListResponse>() {
        @Override
        public GetQaListResponse createFromParcel(Parcel in) {
            return new GetQaListResponse(in);
        }

        @Override
        public GetQaListResponse[] newArray(int size) {
            return new GetQaListResponse[size];
        }
    };
}
