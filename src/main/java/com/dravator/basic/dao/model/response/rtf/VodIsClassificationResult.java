/*
 * Gives BaseResponse a separate type with no added fields, so parcelling goes entirely through the
 * base class in both directions.
 */
package com.dravator.basic.dao.model.response.rtf;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class VodIsClassificationResult extends BaseResponse {

    public VodIsClassificationResult() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected VodIsClassificationResult(Parcel in) {
        super(in);
    }

    /**
     * Android reads this public static CREATOR from the class to rebuild
     * VodIsClassificationResult; newArray serves typed array reads.
     */
    public static final Creator<VodIsClassificationResult> CREATOR = new Creator<VodIsClassificationResult>() {
        @Override
        public VodIsClassificationResult createFromParcel(Parcel in) {
            return new VodIsClassificationResult(in);
        }

        @Override
        public VodIsClassificationResult[] newArray(int size) {
            return new VodIsClassificationResult[size];
        }
    };
}
