/*
 * Parameters for a delete request that add no fields, so their request map and Parcel content are
 * exactly those of the base class.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class DeletePaiPaiParams extends BaseParam {

    public DeletePaiPaiParams() {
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

    protected DeletePaiPaiParams(Parcel in) {
        super(in);
    }

    /**
     * The CREATOR must produce this subclass so that an unparcelled object keeps its type;
     * newArray returns an array of nulls.
     */
    public static final Creator<DeletePaiPaiParams> CREATOR = new Creator<DeletePaiPaiParams>() {
        @Override
        public DeletePaiPaiParams createFromParcel(Parcel in) {
            return new DeletePaiPaiParams(in);
        }

        @Override
        public DeletePaiPaiParams[] newArray(int size) {
            return new DeletePaiPaiParams[size];
        }
    };
}
