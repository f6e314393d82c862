package com.dravator.basic.dao.model.params.rft;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class NewMessageListParams extends BaseParam {

    public NewMessageListParams() {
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

    protected NewMessageListParams(Parcel in) {
        super(in);
    }

    public static final Creator<NewMessageListParams> CREATOR = new Creator<NewMessageListParams>() {
        @Override
        public NewMessageListParams createFromParcel(Parcel in) {
            return new NewMessageListParams(in);
        }

        @Override
        public NewMessageListParams[] newArray(int size) {
            return new NewMessageListParams[size];
        }
    };
}
