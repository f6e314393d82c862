package com.dravator.basic.dao.model.response.allive;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class DuoCaiBaoResponse extends BaseResponse {

    private String obj;

    public DuoCaiBaoResponse() {
    }

    public String getObj() {
        return obj;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(obj);
    }

    protected DuoCaiBaoResponse(Parcel in) {
        super(in);
        obj = in.readString();
    }

    public static final Creator<DuoCaiBaoResponse> CREATOR = new Creator<DuoCaiBaoResponse>() {
        @Override
        public DuoCaiBaoResponse createFromParcel(Parcel in) {
            return new DuoCaiBaoResponse(in);
        }

        @Override
        public DuoCaiBaoResponse[] newArray(int size) {
            return new DuoCaiBaoResponse[size];
        }
    };
}
