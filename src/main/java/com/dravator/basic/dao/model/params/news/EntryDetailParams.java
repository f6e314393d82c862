package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.HashMap;

public class EntryDetailParams implements Parcelable {

    private HashMap<String,String> mapNotNull;
    private String entryId;

    public EntryDetailParams() {
    }

    public HashMap<String,String> getMapNotNull() {
        return mapNotNull;
    }

    public void setEntryId(String entryId) {
        this.entryId = entryId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(mapNotNull);
        dest.writeString(entryId);
    }

    protected EntryDetailParams(Parcel in) {
        mapNotNull = (HashMap<String,String>) in.readValue(getClass().getClassLoader());
        entryId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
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
