/*
 * Defines a response subclass with no fields of its own. writeToParcel and the Parcel constructor
 * only hand off to the base class, so their order stays matched.
 */
package com.dravator.basic.dao.model.response.txlive;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class LiveDetailResponse extends BaseResponse {

    public LiveDetailResponse() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected LiveDetailResponse(Parcel in) {
        super(in);
    }

    /**
     * Declared on this class so that unparceling yields a LiveDetailResponse instance.
     */
    public static final Creator<LiveDetailResponse> CREATOR = new Creator<LiveDetailResponse>() {
        @Override
        public LiveDetailResponse createFromParcel(Parcel in) {
            return new LiveDetailResponse(in);
        }

        @Override
        public LiveDetailResponse[] newArray(int size) {
            return new LiveDetailResponse[size];
        }
    };
}
