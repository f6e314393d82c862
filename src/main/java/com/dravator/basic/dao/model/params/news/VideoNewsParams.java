/*
 * Has no fields of its own. getMap, writeToParcel and the Parcel constructor each only call the
 * base class, so requests carry the base entries alone.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class VideoNewsParams extends BaseParam {

    public VideoNewsParams() {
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

    protected VideoNewsParams(Parcel in) {
        super(in);
    }

    /**
     * Lets Android recreate this subclass from a Parcel. newArray allocates an array of nulls.
     */
    public static final Creator<VideoNewsParams> CREATOR = new Creator<VideoNewsParams>() {
        @Override
        public VideoNewsParams createFromParcel(Parcel in) {
            return new VideoNewsParams(in);
        }

        @Override
        public VideoNewsParams[] newArray(int size) {
            return new VideoNewsParams[size];
        }
    };
}
