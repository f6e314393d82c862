/*
 * Paged request parameters holding an id and a millisecond timestamp. They are added as a string
 * map on top of BaseListParam's entries and written to a Parcel for transfer between components.
 * The id is added only when set and the timestamp always; the Parcel constructor reads both back
 * in write order.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseListParam;
import java.util.HashMap;

public class MQueryChildCommentsParams extends BaseListParam {

    private String id;
    private long currentTimeMillis;

    public MQueryChildCommentsParams() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCurrentTimeMillis(long currentTimeMillis) {
        this.currentTimeMillis = currentTimeMillis;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        if (id != null) {
            map.put("id", id);
        }
        // The long is always sent as decimal text: left unset it becomes "0", and 12345L becomes
        // "12345".
        map.put("currentTimeMillis", String.valueOf(currentTimeMillis));
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(id);
        // writeLong must stay paired with readLong in the constructor, at the same position.
        dest.writeLong(currentTimeMillis);
    }

    protected MQueryChildCommentsParams(Parcel in) {
        super(in);
        id = in.readString();
        currentTimeMillis = in.readLong();
    }

    public static final Creator<MQueryChildCommentsParams> CREATOR = new Creator<MQueryChildCommentsParams>() {
        @Override
        public MQueryChildCommentsParams createFromParcel(Parcel in) {
            return new MQueryChildCommentsParams(in);
        }

        @Override
        public MQueryChildCommentsParams[] newArray(int size) {
            return new MQueryChildCommentsParams[size];
        }
    };
}
