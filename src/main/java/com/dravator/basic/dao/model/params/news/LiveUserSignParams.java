/*
 * Defines no parameters of its own. The request map and the parcel contents come entirely from the
 * parent, and each override only forwards to it.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class LiveUserSignParams extends BaseParam {

    public LiveUserSignParams() {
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

    protected LiveUserSignParams(Parcel in) {
        super(in);
    }

    /**
     * Needed so an instance read from a Parcel is rebuilt as this subtype and not as the parent.
     */
    public static final Creator<LiveUserSignParams> CREATOR = new Creator<LiveUserSignParams>() {
        @Override
        public LiveUserSignParams createFromParcel(Parcel in) {
            return new LiveUserSignParams(in);
        }

        @Override
        public LiveUserSignParams[] newArray(int size) {
            return new LiveUserSignParams[size];
        }
    };
}
