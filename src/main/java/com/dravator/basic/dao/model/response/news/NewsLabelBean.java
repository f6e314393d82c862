/*
 * Wraps a String-to-String map and sends it through an Android Parcel as an entry count followed
 * by key/value string pairs. The Parcel constructor and readFromParcel both rebuild a new HashMap
 * from that layout.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public class NewsLabelBean implements Parcelable {
    // 标签扩展信息

    private Map< String, String > EXTENDED_ATTRIBUTES = new HashMap< String, String >();

    public NewsLabelBean() {
    }

    public Map< String, String > getEXTENDED_ATTRIBUTES() {
        return EXTENDED_ATTRIBUTES;
    }

    /**
     * Replaces the existing map instead of merging into it. The new HashMap is sized by the count
     * read first, and then each key and its value are read as a pair.
     */
    public void readFromParcel(Parcel in) {
        int size = in.readInt();
        EXTENDED_ATTRIBUTES = new HashMap< String, String >(size);
        for (int i = 0; i < size; i++) {
            String key = in.readString();
            String value = in.readString();
            EXTENDED_ATTRIBUTES.put(key, value);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null or empty map writes a count of 0 and no pairs, so it reads back as an empty map,
        // not null. Pairs follow HashMap iteration order, with each key written right before its
        // value.
        dest.writeInt(EXTENDED_ATTRIBUTES ==null?0: EXTENDED_ATTRIBUTES.size());
        if (EXTENDED_ATTRIBUTES != null && !EXTENDED_ATTRIBUTES.isEmpty()) {
            for (Map.Entry< String, String > entry : EXTENDED_ATTRIBUTES.entrySet()) {
                dest.writeString(entry.getKey());
                dest.writeString(entry.getValue());
            }
        }
    }

    public NewsLabelBean(Parcel p) {
             int size = p.readInt();
             EXTENDED_ATTRIBUTES = new HashMap< String, String >(size);
             for (int i = 0; i < size; i++) {
                 String key = p.readString();
                 String value = p.readString();
                 EXTENDED_ATTRIBUTES.put(key, value);
             }
         }

    public static final Creator< NewsLabelBean > CREATOR = new Creator< NewsLabelBean >() {

        @Override
        public NewsLabelBean createFromParcel(Parcel source) {
            return new NewsLabelBean(source);
        }

        @Override
        public NewsLabelBean[] newArray(int size) {
            return new NewsLabelBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
