/*
 * Response subclass with no fields of its own, so its parcel form is only what BaseResponse
 * writes.
 */
package com.dravator.basic.dao.model.response.community;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class CommunityDetailResponse extends BaseResponse {

    public CommunityDetailResponse() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected CommunityDetailResponse(Parcel in) {
        super(in);
    }

    /**
     * Used by the Parcel framework to rebuild instances of this subclass from a parcel and to
     * allocate typed arrays of it.
     */
    public static final Creator<CommunityDetailResponse> CREATOR = new Creator<CommunityDetailResponse>() {
        @Override
        public CommunityDetailResponse createFromParcel(Parcel in) {
            return new CommunityDetailResponse(in);
        }

        @Override
        public CommunityDetailResponse[] newArray(int size) {
            return new CommunityDetailResponse[size];
        }
    };
}
