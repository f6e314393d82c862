/*
 * Adds nothing to BaseParam. Each override delegates to the base class, so the request map and the
 * Parcel contents are the base class's alone.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class TopicInfoParams extends BaseParam {

    public TopicInfoParams() {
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

    protected TopicInfoParams(Parcel in) {
        super(in);
    }

    /**
     * Rebuilds this subclass from a Parcel through the protected constructor that only reads the
     * base data.
     */
    public static final Creator<TopicInfoParams> CREATOR = new Creator<TopicInfoParams>() {
        @Override
        public TopicInfoParams createFromParcel(Parcel in) {
            return new TopicInfoParams(in);
        }

        @Override
        public TopicInfoParams[] newArray(int size) {
            return new TopicInfoParams[size];
        }
    };
}
