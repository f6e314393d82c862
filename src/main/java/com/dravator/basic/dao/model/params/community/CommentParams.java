/*
 * Adds no data to BaseParam: getMap returns the base entries unchanged, and the parcel holds only
 * versionName and salt.
 */
package com.dravator.basic.dao.model.params.community;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class CommentParams extends BaseParam {

    public CommentParams() {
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

    /**
     * Reads nothing beyond what super(in) consumes, matching writeToParcel, which writes nothing
     * extra.
     */
    protected CommentParams(Parcel in) {
        super(in);
    }

    /**
     * Needed so an unparcelled instance is a CommentParams rather than a plain BaseParam.
     */
    public static final Creator<CommentParams> CREATOR = new Creator<CommentParams>() {
        @Override
        public CommentParams createFromParcel(Parcel in) {
            return new CommentParams(in);
        }

        @Override
        public CommentParams[] newArray(int size) {
            return new CommentParams[size];
        }
    };
}
