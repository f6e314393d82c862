/*
 * Parcelable wrapper around one string, listStateFont, whose single writeString and readString
 * make up its whole parcel form.
 */
package com.dravator.basic.dao.model.response.config;

import android.os.Parcel;
import android.os.Parcelable;

public class BgtListFont implements Parcelable {

    private String listStateFont;

    public BgtListFont() {
    }

    public String getListStateFont() {
        return listStateFont;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(listStateFont);
    }

    /**
     * A null listStateFont is written and read back as null.
     */
    protected BgtListFont(Parcel in) {
        listStateFont = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used when StyleBean reads its lighthouse field with readParcelable, and by newArray for
     * typed arrays.
     */
    public static final Creator<BgtListFont> CREATOR = new Creator<BgtListFont>() {
        @Override
        public BgtListFont createFromParcel(Parcel in) {
            return new BgtListFont(in);
        }

        @Override
        public BgtListFont[] newArray(int size) {
            return new BgtListFont[size];
        }
    };
}
