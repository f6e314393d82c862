/*
 * Adds no fields to BaseResponse; its Parcel constructor and CREATOR let the base fields be
 * restored as this subclass.
 */
package com.dravator.basic.dao.model.response.main;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class ChannelInfoResponse extends BaseResponse {

    public ChannelInfoResponse() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only base fields are written; the Parcel constructor reads them back with super(in).
        super.writeToParcel(dest, flags);
    }

    protected ChannelInfoResponse(Parcel in) {
        super(in);
    }

    public static final Creator<ChannelInfoResponse> CREATOR = new Creator<ChannelInfoResponse>() {
        @Override
        public ChannelInfoResponse createFromParcel(Parcel in) {
            return new ChannelInfoResponse(in);
        }

        @Override
        public ChannelInfoResponse[] newArray(int size) {
            return new ChannelInfoResponse[size];
        }
    };
}
