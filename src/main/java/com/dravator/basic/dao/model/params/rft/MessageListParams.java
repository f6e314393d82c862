package com.dravator.basic.dao.model.params.rft;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class MessageListParams extends BaseParam {

    public MessageListParams() {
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

    protected MessageListParams(Parcel in) {
        super(in);
    }

    public static final Creator<MessageListParams> CREATOR = new Creator<MessageListParams>() {
        @Override
        public MessageListParams createFromParcel(Parcel in) {
            return new MessageListParams(in);
        }

        @Override
        public MessageListParams[] newArray(int size) {
            return new MessageListParams[size];
        }
    };
}
