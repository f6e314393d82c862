/*
 * Adds no fields to BaseResponse. writeToParcel and the Parcel constructor only delegate to the
 * base part, and CREATOR lets Android rebuild the object as this subclass rather than as
 * BaseResponse.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class CollectListResult extends BaseResponse {

    public CollectListResult() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only what the base class writes.
        super.writeToParcel(dest, flags);
    }

    protected CollectListResult(Parcel in) {
        super(in);
    }

    /**
     * Without its own CREATOR, unparceling could not produce this subclass.
     */
    public static final Creator<CollectListResult> CREATOR = new Creator<CollectListResult>() {
        @Override
        public CollectListResult createFromParcel(Parcel in) {
            return new CollectListResult(in);
        }

        @Override
        public CollectListResult[] newArray(int size) {
            return new CollectListResult[size];
        }
    };
}
