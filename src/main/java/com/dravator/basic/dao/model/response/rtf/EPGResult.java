package com.dravator.basic.dao.model.response.rtf;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class EPGResult extends BaseResponse {

    private List<Object> list;

    public EPGResult() {
    }

    public List<Object> getList() {
        return list;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(list);
    }

    protected EPGResult(Parcel in) {
        super(in);
        list = (List<Object>) in.readValue(getClass().getClassLoader());
    }

    public static final Creator<EPGResult> CREATOR = new Creator<EPGResult>() {
        @Override
        public EPGResult createFromParcel(Parcel in) {
            return new EPGResult(in);
        }

        @Override
        public EPGResult[] newArray(int size) {
            return new EPGResult[size];
        }
    };
}
