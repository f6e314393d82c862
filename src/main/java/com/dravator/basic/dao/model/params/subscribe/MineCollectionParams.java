/*
 * Paged request parameters for one user id. The three-argument constructor stores the id and
 * passes page number and size to BaseListParam's setters. getMap adds the id to the map the
 * superclass fills, and writeToParcel with the Parcel constructor moves the id after the
 * superclass data.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseListParam;
import java.util.HashMap;

public class MineCollectionParams extends BaseListParam {

    private String userId;

    public MineCollectionParams() {
    }

    public MineCollectionParams(String userId, int pageNum, int pageSize) {
        this.userId = userId;
        setPageNum(pageNum);
        setPageSize(pageSize);
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // A null id omits the key rather than sending a null value.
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

    protected MineCollectionParams(Parcel in) {
        super(in);
        userId = in.readString();
    }

    public static final Creator<MineCollectionParams> CREATOR = new Creator<MineCollectionParams>() {
        @Override
        public MineCollectionParams createFromParcel(Parcel in) {
            return new MineCollectionParams(in);
        }

        @Override
        public MineCollectionParams[] newArray(int size) {
            return new MineCollectionParams[size];
        }
    };
}
