/*
 * Wraps the base reply under its own type without adding data, so the parcel contents are exactly
 * those of BaseResponse.
 */
package com.dravator.basic.dao.model.response.practice;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class NewsLiveProgramResponse extends BaseResponse {

    public NewsLiveProgramResponse() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected NewsLiveProgramResponse(Parcel in) {
        super(in);
    }

    /**
     * newArray lets Parcel allocate typed arrays of this class, and createFromParcel builds each
     * element through the protected Parcel constructor.
     */
    public static final Creator<NewsLiveProgramResponse> CREATOR = new Creator<NewsLiveProgramResponse>() {
        @Override
        public NewsLiveProgramResponse createFromParcel(Parcel in) {
            return new NewsLiveProgramResponse(in);
        }

        @Override
        public NewsLiveProgramResponse[] newArray(int size) {
            return new NewsLiveProgramResponse[size];
        }
    };
}
