/*
 * Parcelable response declaring no fields. Both writeToParcel and the Parcel constructor forward
 * only to BaseResponse, so its parceled content is the base class's.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class DrawListResponse extends BaseResponse {

    public DrawListResponse() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    /**
     * Reads only what the base class wrote; keep in step with writeToParcel if fields are added.
     */
    protected DrawListResponse(Parcel in) {
        super(in);
    }

    public static final Creator<DrawListResponse> CREATOR = new Creator<DrawListResponse>() {
        @Override
        public DrawListResponse createFromParcel(Parcel in) {
            return new DrawListResponse(in);
        }

        @Override
        public DrawListResponse[] newArray(int size) {
            return new DrawListResponse[size];
        }
    };
}
