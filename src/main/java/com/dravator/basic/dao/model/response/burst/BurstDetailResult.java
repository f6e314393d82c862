/*
 * Response type extending BaseResponse with no fields of its own; its Parcelable methods pass
 * straight through to the base class.
 */
package com.dravator.basic.dao.model.response.burst;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class BurstDetailResult extends BaseResponse {

    public BurstDetailResult() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected BurstDetailResult(Parcel in) {
        super(in);
    }

    /**
     * Android reads this static factory to turn a Parcel back into the type, through the protected
     * constructor.
     */
    public static final Creator<BurstDetailResult> CREATOR = new Creator<BurstDetailResult>() {
        @Override
        public BurstDetailResult createFromParcel(Parcel in) {
            return new BurstDetailResult(in);
        }

        @Override
        public BurstDetailResult[] newArray(int size) {
            return new BurstDetailResult[size];
        }
    };
}
