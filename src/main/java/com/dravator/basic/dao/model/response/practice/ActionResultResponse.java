/*
 * Represents a response with no fields beyond BaseResponse, whose Parcel code simply defers to the
 * base class.
 */
package com.dravator.basic.dao.model.response.practice;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class ActionResultResponse extends BaseResponse {

    public ActionResultResponse() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    /**
     * Reads exactly what the base class wrote, because writeToParcel appends nothing after super.
     */
    protected ActionResultResponse(Parcel in) {
        super(in);
    }

    public static final Creator<ActionResultResponse> CREATOR = new Creator<ActionResultResponse>() {
        @Override
        public ActionResultResponse createFromParcel(Parcel in) {
            return new ActionResultResponse(in);
        }

        @Override
        public ActionResultResponse[] newArray(int size) {
            return new ActionResultResponse[size];
        }
    };
}
