/*
 * Adds only Parcelable plumbing to BaseResponse: both directions call straight into the base
 * class, so the parcel carries the base fields alone.
 */
package com.dravator.basic.dao.model.response.allive;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class CreateLiveResponse extends BaseResponse {

    public CreateLiveResponse() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected CreateLiveResponse(Parcel in) {
        super(in);
    }

    /**
     * createFromParcel reads from the parcel's current position through the protected constructor;
     * newArray only allocates an empty array.
     */
    public static final Creator<CreateLiveResponse> CREATOR = new Creator<CreateLiveResponse>() {
        @Override
        public CreateLiveResponse createFromParcel(Parcel in) {
            return new CreateLiveResponse(in);
        }

        @Override
        public CreateLiveResponse[] newArray(int size) {
            return new CreateLiveResponse[size];
        }
    };
}
