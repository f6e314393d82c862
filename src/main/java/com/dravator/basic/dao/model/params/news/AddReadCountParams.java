/*
 * Request parameters that add no fields to BaseParam; both the request map and the Parcel form
 * come from the parent alone.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class AddReadCountParams extends BaseParam {

    public AddReadCountParams() {
    }

    /**
     * Returns the instance's inherited map after the parent's getMap has run.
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
     * Used by CREATOR; reads nothing of its own, matching writeToParcel, which writes nothing of
     * its own.
     */
    protected AddReadCountParams(Parcel in) {
        super(in);
    }

    public static final Creator<AddReadCountParams> CREATOR = new Creator<AddReadCountParams>() {
        @Override
        public AddReadCountParams createFromParcel(Parcel in) {
            return new AddReadCountParams(in);
        }

        @Override
        public AddReadCountParams[] newArray(int size) {
            return new AddReadCountParams[size];
        }
    };
}
