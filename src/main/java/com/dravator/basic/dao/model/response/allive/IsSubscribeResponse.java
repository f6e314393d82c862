/*
 * BaseResponse subclass whose parceling is plain delegation: no fields are declared here, so the
 * parcel layout is the base class's, unchanged.
 */
package com.dravator.basic.dao.model.response.allive;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class IsSubscribeResponse extends BaseResponse {

    public IsSubscribeResponse() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected IsSubscribeResponse(Parcel in) {
        super(in);
    }

    /**
     * Android requires this for Parcelable types; each call to createFromParcel builds a fresh
     * instance.
     */
    public static final Creator<IsSubscribeResponse> CREATOR = new Creator<IsSubscribeResponse>() {
        @Override
        public IsSubscribeResponse createFromParcel(Parcel in) {
            return new IsSubscribeResponse(in);
        }

        @Override
        public IsSubscribeResponse[] newArray(int size) {
            return new IsSubscribeResponse[size];
        }
    };
}
