/*
 * Request parameters with no fields of their own. getMap runs the base getMap and returns the
 * inherited map, and parceling writes and reads only the base class's data.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class RecommNewsParams extends BaseParam {

    public RecommNewsParams() {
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

    protected RecommNewsParams(Parcel in) {
        super(in);
    }

    /**
     * Android's Parcelable machinery uses this to rebuild this exact subclass from a Parcel,
     * rather than a plain BaseParam.
     */
    public static final Creator<RecommNewsParams> CREATOR = new Creator<RecommNewsParams>() {
        @Override
        public RecommNewsParams createFromParcel(Parcel in) {
            return new RecommNewsParams(in);
        }

        @Override
        public RecommNewsParams[] newArray(int size) {
            return new RecommNewsParams[size];
        }
    };
}
