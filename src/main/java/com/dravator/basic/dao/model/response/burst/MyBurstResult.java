package com.dravator.basic.dao.model.response.burst;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class MyBurstResult extends BaseResponse {

    public MyBurstResult() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected MyBurstResult(Parcel in) {
        super(in);
    }

    public static final Creator<MyBurstResult> CREATOR = new Creator<MyBurstResult>() {
        @Override
        public MyBurstResult createFromParcel(Parcel in) {
            return new MyBurstResult(in);
        }

        @Override
        public MyBurstResult[] newArray(int size) {
            return new MyBurstResult[size];
        }
    };
}
