/*
 * Adds nothing to BaseResponse. Parcelling writes and reads only the parent's data through the
 * super calls.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class PresentListResponse extends BaseResponse {

    public PresentListResponse() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected PresentListResponse(Parcel in) {
        super(in);
    }

    /**
     * createFromParcel routes to the protected Parcel constructor, which takes only the parent's
     * fields. newArray returns a null-filled array of the given size.
     */
    public static final Creator<PresentListResponse> CREATOR = new Creator<PresentListResponse>() {
        @Override
        public PresentListResponse createFromParcel(Parcel in) {
            return new PresentListResponse(in);
        }

        @Override
        public PresentListResponse[] newArray(int size) {
            return new PresentListResponse[size];
        }
    };
}
