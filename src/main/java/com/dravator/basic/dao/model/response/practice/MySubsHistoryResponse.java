/*
 * A BaseResponse subtype with no extra state: both Parcel directions delegate to the base class,
 * and CREATOR rebuilds this subtype.
 */
package com.dravator.basic.dao.model.response.practice;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class MySubsHistoryResponse extends BaseResponse {

    public MySubsHistoryResponse() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    /**
     * Called from CREATOR below; super(in) consumes what the base writeToParcel wrote, and this
     * class adds nothing further to read.
     */
    protected MySubsHistoryResponse(Parcel in) {
        super(in);
    }

    public static final Creator<MySubsHistoryResponse> CREATOR = new Creator<MySubsHistoryResponse>() {
        @Override
        public MySubsHistoryResponse createFromParcel(Parcel in) {
            return new MySubsHistoryResponse(in);
        }

        @Override
        public MySubsHistoryResponse[] newArray(int size) {
            return new MySubsHistoryResponse[size];
        }
    };
}
