package com.dravator.basic.dao.model.response.alrecord;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class CreatPaipaiResponse extends BaseResponse {

    public CreatPaipaiResponse() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected CreatPaipaiResponse(Parcel in) {
        super(in);
    }

    public static final Creator<CreatPaipaiResponse> CREATOR = new Creator<CreatPaipaiResponse>() {
        @Override
        public CreatPaipaiResponse createFromParcel(Parcel in) {
            return new CreatPaipaiResponse(in);
        }

        @Override
        public CreatPaipaiResponse[] newArray(int size) {
            return new CreatPaipaiResponse[size];
        }
    };
}
