/*
 * Parcelable BaseResponse subclass without its own data; the base class does all parcel writing
 * and reading.
 */
package com.dravator.basic.dao.model.response.allive;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class GiftListResponse extends BaseResponse {

    public GiftListResponse() {
    }

    /**
     * A field added here needs a write after super.writeToParcel and a read after super(in), in
     * the same order, to keep the parcel aligned.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected GiftListResponse(Parcel in) {
        super(in);
    }

    public static final Creator<GiftListResponse> CREATOR = new Creator<GiftListResponse>() {
        @Override
        public GiftListResponse createFromParcel(Parcel in) {
            return new GiftListResponse(in);
        }

        @Override
        public GiftListResponse[] newArray(int size) {
            return new GiftListResponse[size];
        }
    };
}
