/*
 * Adds a single int type to the base query map and to the Parcel stream for a live-list request.
 */
package com.dravator.basic.dao.model.params.rft;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class LiveListParams extends BaseParam {

    private int type;

    public LiveListParams() {
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Always present, because an int has no null. An unset type is sent as "0", and a type of
        // 2 as "2".
        map.put("type", String.valueOf(type));
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Read back with readInt at the same position in the Parcel constructor.
        dest.writeInt(type);
    }

    protected LiveListParams(Parcel in) {
        super(in);
        type = in.readInt();
    }

    public static final Creator<LiveListParams> CREATOR = new Creator<LiveListParams>() {
        @Override
        public LiveListParams createFromParcel(Parcel in) {
            return new LiveListParams(in);
        }

        @Override
        public LiveListParams[] newArray(int size) {
            return new LiveListParams[size];
        }
    };
}
