package com.dravator.basic.dao.model.response.rtf;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class ChoiceListResult extends BaseResponse {

    public ChoiceListResult() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected ChoiceListResult(Parcel in) {
        super(in);
    }

    public static final Creator<ChoiceListResult> CREATOR = new Creator<ChoiceListResult>() {
        @Override
        public ChoiceListResult createFromParcel(Parcel in) {
            return new ChoiceListResult(in);
        }

        @Override
        public ChoiceListResult[] newArray(int size) {
            return new ChoiceListResult[size];
        }
    };
}
