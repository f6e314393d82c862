/*
 * Carries a live id on top of the parent's parameters, exposing it through a getter, the request
 * map and a Parcel. Within this class the id is assigned only by the Parcel constructor.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class LiveAddPraiseParams extends BaseParam {

    private String liveId;

    public LiveAddPraiseParams() {
    }

    public String getLiveId() {
        return liveId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // The "liveId" key appears only when the field is non-null; otherwise the map holds just
        // the parent's entries.
        if (liveId != null) {
            map.put("liveId", liveId);
        }
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(liveId);
    }

    /**
     * Parent data first, then the id string, in the order writeToParcel wrote them.
     */
    protected LiveAddPraiseParams(Parcel in) {
        super(in);
        liveId = in.readString();
    }

    public static final Creator<LiveAddPraiseParams> CREATOR = new Creator<LiveAddPraiseParams>() {
        @Override
        public LiveAddPraiseParams createFromParcel(Parcel in) {
            return new LiveAddPraiseParams(in);
        }

        @Override
        public LiveAddPraiseParams[] newArray(int size) {
            return new LiveAddPraiseParams[size];
        }
    };
}
