package com.dravator.basic.dao.model.params.rft;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class RftProgramAddCommentParams extends BaseParam {

    public RftProgramAddCommentParams() {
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

    protected RftProgramAddCommentParams(Parcel in) {
        super(in);
    }

    public static final Creator<RftProgramAddCommentParams> CREATOR = new Creator<RftProgramAddCommentParams>() {
        @Override
        public RftProgramAddCommentParams createFromParcel(Parcel in) {
            return new RftProgramAddCommentParams(in);
        }

        @Override
        public RftProgramAddCommentParams[] newArray(int size) {
            return new RftProgramAddCommentParams[size];
        }
    };
}
