package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class VoteDetailParams extends BaseParam {

    public VoteDetailParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected VoteDetailParams(Parcel in) {
        super(in);
    }

    public static final Creator<VoteDetailParams> CREATOR = new Creator<VoteDetailParams>() {
        @Override
        public VoteDetailParams createFromParcel(Parcel in) {
            return new VoteDetailParams(in);
        }

        @Override
        public VoteDetailParams[] newArray(int size) {
            return new VoteDetailParams[size];
        }
    };
}
