/*
 * Adds an optional leaderId to BaseParam. It is filled by its setter, sent in the query map when
 * non-null and carried through a Parcel right after the base state.
 */
package com.dravator.basic.dao.model.params.main;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class LeaderDetailParams extends BaseParam {

    private String leaderId;

    public LeaderDetailParams() {
    }

    public void setLeaderId(String leaderId) {
        this.leaderId = leaderId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // A never-set leaderId adds no key, so the request carries only the base entries.
        if (leaderId != null) {
            map.put("leaderId", leaderId);
        }
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(leaderId);
    }

    protected LeaderDetailParams(Parcel in) {
        super(in);
        // Reads leaderId from the slot writeToParcel wrote; a null written there is read back as
        // null.
        leaderId = in.readString();
    }

    public static final Creator<LeaderDetailParams> CREATOR = new Creator<LeaderDetailParams>() {
        @Override
        public LeaderDetailParams createFromParcel(Parcel in) {
            return new LeaderDetailParams(in);
        }

        @Override
        public LeaderDetailParams[] newArray(int size) {
            return new LeaderDetailParams[size];
        }
    };
}
