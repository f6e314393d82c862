/*
 * Parcelable record of four strings, activeColor, defaultColor, subChannelDefaultBgColor and
 * underLineColor, written and read back in that order.
 */
package com.dravator.basic.dao.model.response.config;

import android.os.Parcel;
import android.os.Parcelable;

public class ChannelNavFont implements Parcelable {

    private String activeColor;
    private String defaultColor;
    private String subChannelDefaultBgColor;
    private String underLineColor;

    public ChannelNavFont() {
    }

    public String getActiveColor() {
        return activeColor;
    }

    public String getDefaultColor() {
        return defaultColor;
    }

    public String getSubChannelDefaultBgColor() {
        return subChannelDefaultBgColor;
    }

    public String getUnderLineColor() {
        return underLineColor;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All four are strings, so a swap between write and read order would not fail; it would
        // silently give each field another field's value.
        dest.writeString(activeColor);
        dest.writeString(defaultColor);
        dest.writeString(subChannelDefaultBgColor);
        dest.writeString(underLineColor);
    }

    protected ChannelNavFont(Parcel in) {
        activeColor = in.readString();
        defaultColor = in.readString();
        subChannelDefaultBgColor = in.readString();
        underLineColor = in.readString();
    }

    /**
     * Returns 0 since no value is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * StyleBean's channelNav field is rebuilt through this CREATOR when readParcelable meets the
     * stored ChannelNavFont class name.
     */
    public static final Creator<ChannelNavFont> CREATOR = new Creator<ChannelNavFont>() {
        @Override
        public ChannelNavFont createFromParcel(Parcel in) {
            return new ChannelNavFont(in);
        }

        @Override
        public ChannelNavFont[] newArray(int size) {
            return new ChannelNavFont[size];
        }
    };
}
