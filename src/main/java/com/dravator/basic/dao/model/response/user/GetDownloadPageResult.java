/*
 * Response type that adds no state to BaseResponse. Its parceling methods only delegate, so a
 * round trip carries exactly the base class's fields.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class GetDownloadPageResult extends BaseResponse {

    public GetDownloadPageResult() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    /**
     * Reads via super(in) alone, mirroring the single base call in writeToParcel; added fields
     * must go into both methods in the same order.
     */
    protected GetDownloadPageResult(Parcel in) {
        super(in);
    }

    public static final Creator<GetDownloadPageResult> CREATOR = new Creator<GetDownloadPageResult>() {
        @Override
        public GetDownloadPageResult createFromParcel(Parcel in) {
            return new GetDownloadPageResult(in);
        }

        @Override
        public GetDownloadPageResult[] newArray(int size) {
            return new GetDownloadPageResult[size];
        }
    };
}
