/*
 * Holds one picked media item as a Parcelable, so it can be passed between components. Setting a
 * compressed or cropped path also turns on that copy's flag. getUsefulPath uses those flags to
 * choose the one path to return. writeToParcel and the Parcel constructor must keep the same field
 * order.
 */
package com.dravator.luck.picture.lib.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One picked media file: its path, the compressed and cropped copies, its MIME type and kind.
 */
public class LocalMedia implements Parcelable {

    private String path;
    private String compressPath;
    private String cutPath;
    private boolean compressed;
    private boolean isCut;
    private String pictureType;
    /**
     * The picker's media kind as an int, compared by the loader with PictureMimeType.ofVideo(),
     * while pictureType holds the MIME type string.
     */
    private int mimeType;
    /**
     * Filled from MediaStore's duration column for videos only; it stays 0 for images.
     */
    private long duration;

    public LocalMedia() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding or reordering a field on
     * one side only corrupts every field after it.
     */
    protected LocalMedia(Parcel in) {
        path = in.readString();
        compressPath = in.readString();
        cutPath = in.readString();
        // Booleans travel as one byte each, 1 for true and 0 for false.
        compressed = in.readByte() != 0;
        isCut = in.readByte() != 0;
        pictureType = in.readString();
        mimeType = in.readInt();
        duration = in.readLong();
    }

    public static final Creator<LocalMedia> CREATOR = new Creator<LocalMedia>() {
        @Override
        public LocalMedia createFromParcel(Parcel in) {
            return new LocalMedia(in);
        }

        @Override
        public LocalMedia[] newArray(int size) {
            return new LocalMedia[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(compressPath);
        dest.writeString(cutPath);
        dest.writeByte((byte) (compressed ? 1 : 0));
        dest.writeByte((byte) (isCut ? 1 : 0));
        dest.writeString(pictureType);
        dest.writeInt(mimeType);
        dest.writeLong(duration);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /** The file to hand on: the cropped one, else the compressed one, else the original. */
    public String getUsefulPath() {
        // A cropped copy wins even when a compressed one also exists; the flags decide, so a path
        // set to null still beats the original.
        return isCut() ? getCutPath() : isCompressed() ? getCompressPath() : getPath();
    }

    public String getCompressPath() {
        return compressPath;
    }

    public String getCutPath() {
        return cutPath;
    }

    /** The compressed copy of this media. */
    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
        // The flag turns on whatever the argument is, and there is no setter to turn it off again.
        this.compressed = true;
    }

    /** The cropped copy of this media. */
    public void setCutPath(String cutPath) {
        this.cutPath = cutPath;
        this.isCut = true;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public boolean isCut() {
        return isCut;
    }

    public String getPictureType() {
        return pictureType;
    }

    public void setPictureType(String pictureType) {
        this.pictureType = pictureType;
    }

    public int getMimeType() {
        return mimeType;
    }

    public void setMimeType(int mimeType) {
        this.mimeType = mimeType;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
