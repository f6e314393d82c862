/*
 * Adds no state to BaseResponse; writeToParcel and the Parcel constructor only call the base
 * class, so the parcel holds the base fields.
 */
package com.dravator.basic.dao.model.response.rtf;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class VodProgramBaseResult extends BaseResponse {

    public VodProgramBaseResult() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    /**
     * Reached through CREATOR; any field added to the class must be read here after super(in), in
     * its write order.
     */
    protected VodProgramBaseResult(Parcel in) {
        super(in);
    }

    public static final Creator<VodProgramBaseResult> CREATOR = new Creator<VodProgramBaseResult>() {
        @Override
        public VodProgramBaseResult createFromParcel(Parcel in) {
            return new VodProgramBaseResult(in);
        }

        @Override
        public VodProgramBaseResult[] newArray(int size) {
            return new VodProgramBaseResult[size];
        }
    };
}
