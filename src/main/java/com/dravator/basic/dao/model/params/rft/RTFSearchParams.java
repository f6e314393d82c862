/*
 * Turns an optional keyword and an int type into query keys on top of the base map. Both are
 * written to a Parcel after the base data, and the constructor reads them back in the same order.
 */
package com.dravator.basic.dao.model.params.rft;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

/** A radio/TV search: the search key and the kind searched, 1 TV, 2 radio. */
public class RTFSearchParams extends BaseParam {

    private String keyword;
    /**
     * Stays 0 until setType is called, and in that case 0 is what getMap sends.
     */
    private int type;

    public RTFSearchParams() {
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        if (keyword != null) {
            map.put("keyword", keyword);
        }
        // Put without a null check. For a radio search after setType(2), the entry is "type" ->
        // "2".
        map.put("type", String.valueOf(type));
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(keyword);
        // Uses writeInt, so the constructor must call readInt right after reading the keyword
        // string.
        dest.writeInt(type);
    }

    protected RTFSearchParams(Parcel in) {
        super(in);
        keyword = in.readString();
        type = in.readInt();
    }

    public static final Creator<RTFSearchParams> CREATOR = new Creator<RTFSearchParams>() {
        @Override
        public RTFSearchParams createFromParcel(Parcel in) {
            return new RTFSearchParams(in);
        }

        @Override
        public RTFSearchParams[] newArray(int size) {
            return new RTFSearchParams[size];
        }
    };
}
