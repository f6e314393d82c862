/*
 * A BaseResponse subtype that declares no fields; both parcel methods forward straight to the
 * superclass. Any field added here must be written after super and read after super(in), in the
 * same order.
 */
package com.dravator.basic.dao.model.response.allive;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class ALLiveListResponse extends BaseResponse {

    public ALLiveListResponse() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected ALLiveListResponse(Parcel in) {
        super(in);
    }

    /**
     * Required Parcelable factory; newArray only allocates an empty typed array.
     */
    public static final Creator<ALLiveListResponse> CREATOR = new Creator<ALLiveListResponse>() {
        @Override
        public ALLiveListResponse createFromParcel(Parcel in) {
            return new ALLiveListResponse(in);
        }

        @Override
        public ALLiveListResponse[] newArray(int size) {
            return new ALLiveListResponse[size];
        }
    };
}
