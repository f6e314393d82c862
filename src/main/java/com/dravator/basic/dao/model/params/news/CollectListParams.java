/*
 * Adds no fields to BaseParam; the request map and the Parcel contents are exactly the parent's.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class CollectListParams extends BaseParam {

    public CollectListParams() {
    }

    /**
     * Returns the inherited map field rather than the value super.getMap() returned; no keys are
     * added here.
     */
    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    /**
     * Called from CREATOR and reads only the parent's data, since writeToParcel writes only that.
     */
    protected CollectListParams(Parcel in) {
        super(in);
    }

    public static final Creator<CollectListParams> CREATOR = new Creator<CollectListParams>() {
        @Override
        public CollectListParams createFromParcel(Parcel in) {
            return new CollectListParams(in);
        }

        @Override
        public CollectListParams[] newArray(int size) {
            return new CollectListParams[size];
        }
    };
}
