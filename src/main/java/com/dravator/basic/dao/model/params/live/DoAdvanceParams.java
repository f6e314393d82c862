/*
 * Holds a liveId and a userId for a request built on BaseParam. getMap layers them over the base
 * entries. The Parcel pair writes and reads base state, liveId and userId in that order, which
 * must stay in step for CREATOR to rebuild the object.
 */
package com.dravator.basic.dao.model.params.live;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class DoAdvanceParams extends BaseParam {

    private String liveId;
    private String userId;

    public DoAdvanceParams() {
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Each id is added only when set, so an unset one is absent from the map rather than sent
        // as null.
        if (liveId != null) {
            map.put("liveId", liveId);
        }
        if (userId != null) {
            map.put("userId", userId);
        }
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(liveId);
        dest.writeString(userId);
    }

    protected DoAdvanceParams(Parcel in) {
        super(in);
        liveId = in.readString();
        userId = in.readString();
    }

    public static final Creator<DoAdvanceParams> CREATOR = new Creator<DoAdvanceParams>() {
        @Override
        public DoAdvanceParams createFromParcel(Parcel in) {
            return new DoAdvanceParams(in);
        }

        @Override
        public DoAdvanceParams[] newArray(int size) {
            return new DoAdvanceParams[size];
        }
    };
}
