/*
 * Adds no fields to BaseResponse. The Parcel constructor and CREATOR exist so a Parcel can rebuild
 * an instance of this subclass.
 */
package com.dravator.basic.dao.model.response.live;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class NewsLiveListResult extends BaseResponse {

    public NewsLiveListResult() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    /**
     * Reads only what super.writeToParcel wrote, in the base class's order.
     */
    protected NewsLiveListResult(Parcel in) {
        super(in);
    }

    public static final Creator<NewsLiveListResult> CREATOR = new Creator<NewsLiveListResult>() {
        @Override
        public NewsLiveListResult createFromParcel(Parcel in) {
            return new NewsLiveListResult(in);
        }

        @Override
        public NewsLiveListResult[] newArray(int size) {
            return new NewsLiveListResult[size];
        }
    };
}
