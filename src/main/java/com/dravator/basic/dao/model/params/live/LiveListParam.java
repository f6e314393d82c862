/*
 * Paged list request that adds one integer, state, to BaseListParam. The value goes into the map
 * after the base entries and into the Parcel after base state, and the read side must follow that
 * order.
 */
package com.dravator.basic.dao.model.params.live;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseListParam;
import java.util.HashMap;

public class LiveListParam extends BaseListParam {

    private int state;

    public LiveListParam() {
    }

    public void setState(int state) {
        this.state = state;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Always present: an unset state is sent as "0", so 0 cannot be told apart from never set.
        map.put("state", String.valueOf(state));
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(state);
    }

    protected LiveListParam(Parcel in) {
        super(in);
        state = in.readInt();
    }

    public static final Creator<LiveListParam> CREATOR = new Creator<LiveListParam>() {
        @Override
        public LiveListParam createFromParcel(Parcel in) {
            return new LiveListParam(in);
        }

        @Override
        public LiveListParam[] newArray(int size) {
            return new LiveListParam[size];
        }
    };
}
