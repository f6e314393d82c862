/*
 * Request parameters for a paged query keyed by a user id. getMap turns them into string key/value
 * pairs on top of the entries BaseListParam supplies. writeToParcel and the Parcel constructor
 * carry them between Android components. The constructor must read the fields in the same order
 * writeToParcel writes them, after the superclass part.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseListParam;
import java.util.HashMap;

public class LeaveMessageParams extends BaseListParam {

    private String userId;

    public LeaveMessageParams() {
    }

    /**
     * Page number and size are stored through the inherited setters; only userId is kept in this
     * class.
     */
    public LeaveMessageParams(String userId, int pageNum, int pageSize) {
        this.userId = userId;
        setPageNum(pageNum);
        setPageSize(pageSize);
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // A null userId leaves the key out of the map instead of sending a null value.
        if (userId != null) {
            map.put("userId", userId);
        }
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(userId);
    }

    protected LeaveMessageParams(Parcel in) {
        super(in);
        userId = in.readString();
    }

    public static final Creator<LeaveMessageParams> CREATOR = new Creator<LeaveMessageParams>() {
        @Override
        public LeaveMessageParams createFromParcel(Parcel in) {
            return new LeaveMessageParams(in);
        }

        @Override
        public LeaveMessageParams[] newArray(int size) {
            return new LeaveMessageParams[size];
        }
    };
}
