/*
 * Adds no fields to the shared response type, and its parceling delegates entirely to the base
 * class.
 */
package com.dravator.basic.dao.model.response.uar;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class GetLabelListResponse extends BaseResponse {

    public GetLabelListResponse() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected GetLabelListResponse(Parcel in) {
        super(in);
    }

    /**
     * Kept on this class so that reading from a Parcel returns a GetLabelListResponse and typed
     * arrays can be created for it.
     */
    public static final Creator<GetLabelListResponse> CREATOR = new Creator<GetLabelListResponse>() {
        @Override
        public GetLabelListResponse createFromParcel(Parcel in) {
            return new GetLabelListResponse(in);
        }

        @Override
        public GetLabelListResponse[] newArray(int size) {
            return new GetLabelListResponse[size];
        }
    };
}
