/*
 * Extends BaseResponse without fields of its own; both parcel directions delegate to the base
 * class, and CREATOR restores this subtype.
 */
package com.dravator.basic.dao.model.response.rtf;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class RftBaseActivityResult extends BaseResponse {

    public RftBaseActivityResult() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    /**
     * Called from CREATOR; super(in) reads exactly what the base writeToParcel wrote, and there is
     * nothing further to read.
     */
    protected RftBaseActivityResult(Parcel in) {
        super(in);
    }

    public static final Creator<RftBaseActivityResult> CREATOR = new Creator<RftBaseActivityResult>() {
        @Override
        public RftBaseActivityResult createFromParcel(Parcel in) {
            return new RftBaseActivityResult(in);
        }

        @Override
        public RftBaseActivityResult[] newArray(int size) {
            return new RftBaseActivityResult[size];
        }
    };
}
