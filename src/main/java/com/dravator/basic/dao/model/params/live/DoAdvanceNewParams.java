/*
 * Carries a liveId and an integer type on top of BaseParam, both as query map entries and through
 * a Parcel. Setters fill the fields and getMap adds them after the base entries. writeToParcel and
 * the Parcel constructor must keep the same order: base state, liveId, then type.
 */
package com.dravator.basic.dao.model.params.live;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class DoAdvanceNewParams extends BaseParam {

    private String liveId;
    private int type;

    public DoAdvanceNewParams() {
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // A null liveId is left out of the map, but type is always sent, as "0" when never set.
        if (liveId != null) {
            map.put("liveId", liveId);
        }
        map.put("type", String.valueOf(type));
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(liveId);
        dest.writeInt(type);
    }

    protected DoAdvanceNewParams(Parcel in) {
        super(in);
        liveId = in.readString();
        type = in.readInt();
    }

    public static final Creator<DoAdvanceNewParams> CREATOR = new Creator<DoAdvanceNewParams>() {
        @Override
        public DoAdvanceNewParams createFromParcel(Parcel in) {
            return new DoAdvanceNewParams(in);
        }

        @Override
        public DoAdvanceNewParams[] newArray(int size) {
            return new DoAdvanceNewParams[size];
        }
    };
}
