/*
 * Extends BaseListParam rather than BaseParam and adds no fields, so its map and its Parcel
 * contents are exactly what BaseListParam produces. The overrides only delegate, and CREATOR
 * rebuilds the object as this type from a Parcel.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseListParam;
import java.util.HashMap;

public class MyCommentsParams extends BaseListParam {

    public MyCommentsParams() {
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

    protected MyCommentsParams(Parcel in) {
        super(in);
    }

    public static final Creator<MyCommentsParams> CREATOR = new Creator<MyCommentsParams>() {
        @Override
        public MyCommentsParams createFromParcel(Parcel in) {
            return new MyCommentsParams(in);
        }

        @Override
        public MyCommentsParams[] newArray(int size) {
            return new MyCommentsParams[size];
        }
    };
}
