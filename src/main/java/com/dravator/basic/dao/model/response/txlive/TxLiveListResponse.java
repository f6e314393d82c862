/*
 * Reuses the shared response fields unchanged as a separate type. Parceling writes and reads only
 * what the base class handles.
 */
package com.dravator.basic.dao.model.response.txlive;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class TxLiveListResponse extends BaseResponse {

    public TxLiveListResponse() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected TxLiveListResponse(Parcel in) {
        super(in);
    }

    /**
     * Lets a Parcel rebuild an instance of this exact class from the base fields alone.
     */
    public static final Creator<TxLiveListResponse> CREATOR = new Creator<TxLiveListResponse>() {
        @Override
        public TxLiveListResponse createFromParcel(Parcel in) {
            return new TxLiveListResponse(in);
        }

        @Override
        public TxLiveListResponse[] newArray(int size) {
            return new TxLiveListResponse[size];
        }
    };
}
