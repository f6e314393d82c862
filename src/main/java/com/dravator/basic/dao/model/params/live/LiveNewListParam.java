/*
 * Extends the paged BaseListParam with a single integer liveState, which is added to the query map
 * and carried through a Parcel. writeToParcel and the Parcel constructor both handle base state
 * first, then liveState; swapping either side would misread the stream.
 */
package com.dravator.basic.dao.model.params.live;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseListParam;
import java.util.HashMap;

public class LiveNewListParam extends BaseListParam {

    private int liveState;

    public LiveNewListParam() {
    }

    public void setLiveState(int liveState) {
        this.liveState = liveState;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Written on every call, even when never set, in which case the entry holds "0".
        map.put("liveState", String.valueOf(liveState));
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(liveState);
    }

    protected LiveNewListParam(Parcel in) {
        super(in);
        liveState = in.readInt();
    }

    public static final Creator<LiveNewListParam> CREATOR = new Creator<LiveNewListParam>() {
        @Override
        public LiveNewListParam createFromParcel(Parcel in) {
            return new LiveNewListParam(in);
        }

        @Override
        public LiveNewListParam[] newArray(int size) {
            return new LiveNewListParam[size];
        }
    };
}
