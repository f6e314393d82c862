/*
 * Carries one targetUserIds string for a follow request, adds it to the base request map when it
 * is set, and appends it after the base data in a Parcel.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class FollowUserParams extends BaseParam {

    /**
     * This class neither splits nor joins values, so whatever string is set is sent unchanged.
     */
    private String targetUserIds;

    public FollowUserParams() {
    }

    public void setTargetUserIds(String targetUserIds) {
        this.targetUserIds = targetUserIds;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        if (targetUserIds != null) {
            map.put("targetUserIds", targetUserIds);
        }
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(targetUserIds);
    }

    protected FollowUserParams(Parcel in) {
        super(in);
        // Read after super(in), in the same place where writeToParcel wrote it.
        targetUserIds = in.readString();
    }

    public static final Creator<FollowUserParams> CREATOR = new Creator<FollowUserParams>() {
        @Override
        public FollowUserParams createFromParcel(Parcel in) {
            return new FollowUserParams(in);
        }

        @Override
        public FollowUserParams[] newArray(int size) {
            return new FollowUserParams[size];
        }
    };
}
