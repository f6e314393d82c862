/*
 * Holds two color strings and carries them through an Android Parcel. writeToParcel and the Parcel
 * constructor must keep the same field order, because a Parcel stores values by position, not by
 * name.
 */
package com.dravator.basic.dao.model.response.config;

import android.os.Parcel;
import android.os.Parcelable;

public class WeMediaFont implements Parcelable {

    private String listTabDefaultColor;
    private String tabDefaultColor;

    public WeMediaFont() {
    }

    public String getListTabDefaultColor() {
        return listTabDefaultColor;
    }

    public String getTabDefaultColor() {
        return tabDefaultColor;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(listTabDefaultColor);
        dest.writeString(tabDefaultColor);
    }

    /**
     * Reads listTabDefaultColor first and tabDefaultColor second, the order writeToParcel wrote
     * them; swapping either side would put each value in the other field.
     */
    protected WeMediaFont(Parcel in) {
        listTabDefaultColor = in.readString();
        tabDefaultColor = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WeMediaFont> CREATOR = new Creator<WeMediaFont>() {
        @Override
        public WeMediaFont createFromParcel(Parcel in) {
            return new WeMediaFont(in);
        }

        @Override
        public WeMediaFont[] newArray(int size) {
            return new WeMediaFont[size];
        }
    };
}
