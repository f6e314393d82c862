/*
 * Response type with no fields of its own. Parceling in both directions delegates only to
 * BaseResponse, keeping the layout identical to the base class's.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class IsNeedMergeResult extends BaseResponse {

    public IsNeedMergeResult() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    /**
     * Must stay the mirror of writeToParcel; currently only the base fields are read.
     */
    protected IsNeedMergeResult(Parcel in) {
        super(in);
    }

    public static final Creator<IsNeedMergeResult> CREATOR = new Creator<IsNeedMergeResult>() {
        @Override
        public IsNeedMergeResult createFromParcel(Parcel in) {
            return new IsNeedMergeResult(in);
        }

        @Override
        public IsNeedMergeResult[] newArray(int size) {
            return new IsNeedMergeResult[size];
        }
    };
}
