/*
 * Holds no data beyond the base class for a shot comment list request: getMap returns the map the
 * base getMap filled, and the Parcel carries only base data.
 */
package com.dravator.basic.dao.model.params.shot;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class ShotCommentListParams extends BaseParam {

    public ShotCommentListParams() {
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

    protected ShotCommentListParams(Parcel in) {
        super(in);
    }

    /**
     * Android uses this to turn a Parcel back into this subclass, through the protected
     * constructor that reads the base data.
     */
    public static final Creator<ShotCommentListParams> CREATOR = new Creator<ShotCommentListParams>() {
        @Override
        public ShotCommentListParams createFromParcel(Parcel in) {
            return new ShotCommentListParams(in);
        }

        @Override
        public ShotCommentListParams[] newArray(int size) {
            return new ShotCommentListParams[size];
        }
    };
}
