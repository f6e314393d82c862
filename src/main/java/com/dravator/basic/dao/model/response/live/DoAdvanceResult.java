/*
 * Carries only the BaseResponse fields. Its own Parcel constructor and CREATOR let a Parcel
 * rebuild it as this subclass rather than as the base.
 */
package com.dravator.basic.dao.model.response.live;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class DoAdvanceResult extends BaseResponse {

    public DoAdvanceResult() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only the base fields, which super(in) reads back in the same order.
        super.writeToParcel(dest, flags);
    }

    protected DoAdvanceResult(Parcel in) {
        super(in);
    }

    public static final Creator<DoAdvanceResult> CREATOR = new Creator<DoAdvanceResult>() {
        @Override
        public DoAdvanceResult createFromParcel(Parcel in) {
            return new DoAdvanceResult(in);
        }

        @Override
        public DoAdvanceResult[] newArray(int size) {
            return new DoAdvanceResult[size];
        }
    };
}
