/*
 * Response subclass that adds no fields, so parcelling it writes and reads only the BaseResponse
 * data.
 */
package com.dravator.basic.dao.model.response.community;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class StreetGroupListResponse extends BaseResponse {

    public StreetGroupListResponse() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only delegates to the base class; any field added here needs a matching read after
        // super(in) in the parcel constructor.
        super.writeToParcel(dest, flags);
    }

    protected StreetGroupListResponse(Parcel in) {
        super(in);
    }

    public static final Creator<StreetGroupListResponse> CREATOR = new Creator<StreetGroupListResponse>() {
        @Override
        public StreetGroupListResponse createFromParcel(Parcel in) {
            return new StreetGroupListResponse(in);
        }

        @Override
        public StreetGroupListResponse[] newArray(int size) {
            return new StreetGroupListResponse[size];
        }
    };
}
