/*
 * Adds a single entry id to the parent's parameters, puts it in the request map when it is set,
 * and writes it to a Parcel after the parent's data.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class EntryDetailParams extends BaseParam {

    private String entryId;

    public EntryDetailParams() {
    }

    public void setEntryId(String entryId) {
        this.entryId = entryId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // A null id leaves the "entryId" key out entirely rather than sending an empty value.
        if (entryId != null) {
            map.put("entryId", entryId);
        }
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(entryId);
    }

    /**
     * Reads the parent's part first, then the one string, mirroring writeToParcel.
     */
    protected EntryDetailParams(Parcel in) {
        super(in);
        entryId = in.readString();
    }

    public static final Creator<EntryDetailParams> CREATOR = new Creator<EntryDetailParams>() {
        @Override
        public EntryDetailParams createFromParcel(Parcel in) {
            return new EntryDetailParams(in);
        }

        @Override
        public EntryDetailParams[] newArray(int size) {
            return new EntryDetailParams[size];
        }
    };
}
