package com.dravator.basic.dao.model.response.rtf;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class ProgramListResult extends BaseResponse {

    public ProgramListResult() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected ProgramListResult(Parcel in) {
        super(in);
    }

    public static final Creator<ProgramListResult> CREATOR = new Creator<ProgramListResult>() {
        @Override
        public ProgramListResult createFromParcel(Parcel in) {
            return new ProgramListResult(in);
        }

        @Override
        public ProgramListResult[] newArray(int size) {
            return new ProgramListResult[size];
        }
    };
}
