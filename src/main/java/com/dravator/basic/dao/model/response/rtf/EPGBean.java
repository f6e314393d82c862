/*
 * Describes one programme guide entry (cover, title, id, play address, start and end times, an int
 * isBroadcastImg and a boolean shield) and parcels it field by field. The Parcel constructor must
 * read the same types in the same order that writeToParcel writes them, and CREATOR exposes that
 * constructor so EPGResult can rebuild its typed list. Nothing in the class assigns the fields
 * apart from that constructor.
 */
package com.dravator.basic.dao.model.response.rtf;

import android.os.Parcel;
import android.os.Parcelable;

public class EPGBean implements Parcelable {

    private String coverImg;
    /**
     * Both times are parcelled as 64-bit longs; this class sets no unit or range for them.
     */
    private long endTime;
    private String id;
    private String playUrl;
    private long startTime;
    private String title;
    private int isBroadcastImg;
    private boolean shield;

    public EPGBean() {
    }

    public String getCoverImg() {
        return coverImg;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getId() {
        return id;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getTitle() {
        return title;
    }

    public int getIsBroadcastImg() {
        return isBroadcastImg;
    }

    public boolean isShield() {
        return shield;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the parcel format: strings, longs, the int and the final byte must
        // match the reads below one for one, or every later field reads wrong values.
        dest.writeString(coverImg);
        dest.writeLong(endTime);
        dest.writeString(id);
        dest.writeString(playUrl);
        dest.writeLong(startTime);
        dest.writeString(title);
        dest.writeInt(isBroadcastImg);
        // shield is stored as one byte, 1 for true and 0 for false.
        dest.writeByte(shield ? (byte) 1 : (byte) 0);
    }

    protected EPGBean(Parcel in) {
        coverImg = in.readString();
        endTime = in.readLong();
        id = in.readString();
        playUrl = in.readString();
        startTime = in.readLong();
        title = in.readString();
        isBroadcastImg = in.readInt();
        // Any nonzero byte reads back as true, so only 0 gives false.
        shield = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    public static final Creator<EPGBean> CREATOR = new Creator<EPGBean>() {
        @Override
        public EPGBean createFromParcel(Parcel in) {
            return new EPGBean(in);
        }

        @Override
        public EPGBean[] newArray(int size) {
            return new EPGBean[size];
        }
    };
}
