/*
 * BaseResponse subclass with no added fields, parcelled purely through the base class's write and
 * read.
 */
package com.dravator.basic.dao.model.response.alrecord;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class UploadPaiPaiResponse extends BaseResponse {

    public UploadPaiPaiResponse() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected UploadPaiPaiResponse(Parcel in) {
        super(in);
    }

    /**
     * Android needs this static CREATOR to unmarshal the class; each createFromParcel call returns
     * a new instance through the protected constructor.
     */
    public static final Creator<UploadPaiPaiResponse> CREATOR = new Creator<UploadPaiPaiResponse>() {
        @Override
        public UploadPaiPaiResponse createFromParcel(Parcel in) {
            return new UploadPaiPaiResponse(in);
        }

        @Override
        public UploadPaiPaiResponse[] newArray(int size) {
            return new UploadPaiPaiResponse[size];
        }
    };
}
