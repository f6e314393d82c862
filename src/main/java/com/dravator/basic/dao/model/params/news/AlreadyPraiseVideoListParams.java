/*
 * Request parameters with no fields beyond BaseParam; getMap, writeToParcel and the Parcel
 * constructor all just delegate to the parent.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class AlreadyPraiseVideoListParams extends BaseParam {

    public AlreadyPraiseVideoListParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        // Nothing is added after the parent's getMap; the inherited map field is returned to the
        // caller.
        super.getMap();
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected AlreadyPraiseVideoListParams(Parcel in) {
        super(in);
    }

    /**
     * Android uses this to recreate instances from a Parcel; the constructor it calls reads only
     * the parent's fields.
     */
    public static final Creator<AlreadyPraiseVideoListParams> CREATOR = new Creator<AlreadyPraiseVideoListParams>() {
        @Override
        public AlreadyPraiseVideoListParams createFromParcel(Parcel in) {
            return new AlreadyPraiseVideoListParams(in);
        }

        @Override
        public AlreadyPraiseVideoListParams[] newArray(int size) {
            return new AlreadyPraiseVideoListParams[size];
        }
    };
}
