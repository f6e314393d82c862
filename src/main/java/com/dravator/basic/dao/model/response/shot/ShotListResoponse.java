package com.dravator.basic.dao.model.response.shot;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class ShotListResoponse extends BaseResponse {

    public ShotListResoponse() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected ShotListResoponse(Parcel in) {
        super(in);
    }

    public static final Creator<ShotListResoponse> CREATOR = new Creator<ShotListResoponse>() {
        @Override
        public ShotListResoponse createFromParcel(Parcel in) {
            return new ShotListResoponse(in);
        }

        @Override
        public ShotListResoponse[] newArray(int size) {
            return new ShotListResoponse[size];
        }
    };
}
