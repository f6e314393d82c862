/*
 * Parcelable subclass of BaseResponse with no fields of its own; both parcel methods just delegate
 * to the base.
 */
package com.dravator.basic.dao.model.response.alrecord;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class InputFileResponse extends BaseResponse {

    public InputFileResponse() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected InputFileResponse(Parcel in) {
        super(in);
    }

    /**
     * Android reads this static CREATOR to rebuild instances, going through the protected Parcel
     * constructor.
     */
    public static final Creator<InputFileResponse> CREATOR = new Creator<InputFileResponse>() {
        @Override
        public InputFileResponse createFromParcel(Parcel in) {
            return new InputFileResponse(in);
        }

        @Override
        public InputFileResponse[] newArray(int size) {
            return new InputFileResponse[size];
        }
    };
}
