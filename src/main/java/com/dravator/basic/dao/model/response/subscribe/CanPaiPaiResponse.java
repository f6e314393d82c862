/*
 * Adds no fields to its superclass, so both parceling methods only pass through to super. The
 * CREATOR ensures that an unparceled object is rebuilt as CanPaiPaiResponse and not as the base
 * type.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class CanPaiPaiResponse extends BaseResponse {

    public CanPaiPaiResponse() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected CanPaiPaiResponse(Parcel in) {
        super(in);
    }

    public static final Creator<CanPaiPaiResponse> CREATOR = new Creator<CanPaiPaiResponse>() {
        @Override
        public CanPaiPaiResponse createFromParcel(Parcel in) {
            return new CanPaiPaiResponse(in);
        }

        @Override
        public CanPaiPaiResponse[] newArray(int size) {
            return new CanPaiPaiResponse[size];
        }
    };
}
