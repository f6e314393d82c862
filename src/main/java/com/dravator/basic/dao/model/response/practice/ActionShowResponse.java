/*
 * Wraps BaseResponse with no state of its own, parcelling only the base data while keeping its own
 * type.
 */
package com.dravator.basic.dao.model.response.practice;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class ActionShowResponse extends BaseResponse {

    public ActionShowResponse() {
    }

    /**
     * Nothing follows super.writeToParcel, which matches the constructor's single super(in) read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected ActionShowResponse(Parcel in) {
        super(in);
    }

    public static final Creator<ActionShowResponse> CREATOR = new Creator<ActionShowResponse>() {
        @Override
        public ActionShowResponse createFromParcel(Parcel in) {
            return new ActionShowResponse(in);
        }

        @Override
        public ActionShowResponse[] newArray(int size) {
            return new ActionShowResponse[size];
        }
    };
}
