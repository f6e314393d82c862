/*
 * Describes one attached file by type, height, width and path, and flattens those four values to a
 * Parcel and back.
 */
package com.dravator.basic.dao.model.response.shot;

import android.os.Parcel;
import android.os.Parcelable;

public class ImageInfo implements Parcelable {

    private int fileType;
    private int imgH;
    private int imgW;
    private String path;

    public ImageInfo() {
    }

    public int getFileType() {
        return fileType;
    }

    public int getImgH() {
        return imgH;
    }

    public int getImgW() {
        return imgW;
    }

    public String getPath() {
        return path;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(fileType);
        dest.writeInt(imgH);
        dest.writeInt(imgW);
        dest.writeString(path);
    }

    /**
     * Fields are read in the exact order writeToParcel wrote them: int, int, int, then String.
     * Swapping imgH and imgW in only one of the two methods would silently exchange height and
     * width, because Parcel carries no field names.
     */
    protected ImageInfo(Parcel in) {
        fileType = in.readInt();
        imgH = in.readInt();
        imgW = in.readInt();
        path = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ImageInfo> CREATOR = new Creator<ImageInfo>() {
        @Override
        public ImageInfo createFromParcel(Parcel in) {
            return new ImageInfo(in);
        }

        @Override
        public ImageInfo[] newArray(int size) {
            return new ImageInfo[size];
        }
    };
}
