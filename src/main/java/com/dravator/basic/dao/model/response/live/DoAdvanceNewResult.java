/*
 * Adds nothing to BaseResponse; it only supplies the Parcel constructor and CREATOR so the base
 * fields can round-trip as this type.
 */
package com.dravator.basic.dao.model.response.live;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class DoAdvanceNewResult extends BaseResponse {

    public DoAdvanceNewResult() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Delegates entirely to the base class, which the Parcel constructor mirrors with
        // super(in).
        super.writeToParcel(dest, flags);
    }

    protected DoAdvanceNewResult(Parcel in) {
        super(in);
    }

    public static final Creator<DoAdvanceNewResult> CREATOR = new Creator<DoAdvanceNewResult>() {
        @Override
        public DoAdvanceNewResult createFromParcel(Parcel in) {
            return new DoAdvanceNewResult(in);
        }

        @Override
        public DoAdvanceNewResult[] newArray(int size) {
            return new DoAdvanceNewResult[size];
        }
    };
}
