/*
 * Adds no fields of its own: writeToParcel and the Parcel constructor only pass through to the
 * base class, and CREATOR rebuilds instances of this exact type.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class MediaContentListGatherResult extends BaseResponse {

    public MediaContentListGatherResult() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // If fields are added here, write them after this call and read them after super(in) in
        // the same order.
        super.writeToParcel(dest, flags);
    }

    protected MediaContentListGatherResult(Parcel in) {
        super(in);
    }

    public static final Creator<MediaContentListGatherResult> CREATOR = new Creator<MediaContentListGatherResult>() {
        @Override
        public MediaContentListGatherResult createFromParcel(Parcel in) {
            return new MediaContentListGatherResult(in);
        }

        @Override
        public MediaContentListGatherResult[] newArray(int size) {
            return new MediaContentListGatherResult[size];
        }
    };
}
