/*
 * Wraps one optional searchKey over BaseParam. The key is set through the constructor, sent in the
 * query map when non-null and carried through a Parcel after the base state.
 */
package com.dravator.basic.dao.model.params.main;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class EntrySearchParams extends BaseParam {

    private String searchKey;

    public EntrySearchParams() {
    }

    /**
     * Besides a Parcel, this is the only way shown to set searchKey; the no-argument form leaves
     * it null, so getMap then sends no searchKey entry.
     */
    public EntrySearchParams(String searchKey) {
        this.searchKey = searchKey;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        if (searchKey != null) {
            map.put("searchKey", searchKey);
        }
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(searchKey);
    }

    protected EntrySearchParams(Parcel in) {
        super(in);
        // Read in the same slot writeToParcel used, right after base state.
        searchKey = in.readString();
    }

    public static final Creator<EntrySearchParams> CREATOR = new Creator<EntrySearchParams>() {
        @Override
        public EntrySearchParams createFromParcel(Parcel in) {
            return new EntrySearchParams(in);
        }

        @Override
        public EntrySearchParams[] newArray(int size) {
            return new EntrySearchParams[size];
        }
    };
}
