/*
 * Subclasses BaseResponse without adding data, so parceling is pure delegation and only the class
 * itself differs from the base.
 */
package com.dravator.basic.dao.model.response.allive;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class AlLiveDetailResponse extends BaseResponse {

    public AlLiveDetailResponse() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected AlLiveDetailResponse(Parcel in) {
        super(in);
    }

    /**
     * Rebuilds instances from a Parcel for Android's Parcelable machinery by calling the protected
     * constructor.
     */
    public static final Creator<AlLiveDetailResponse> CREATOR = new Creator<AlLiveDetailResponse>() {
        @Override
        public AlLiveDetailResponse createFromParcel(Parcel in) {
            return new AlLiveDetailResponse(in);
        }

        @Override
        public AlLiveDetailResponse[] newArray(int size) {
            return new AlLiveDetailResponse[size];
        }
    };
}
