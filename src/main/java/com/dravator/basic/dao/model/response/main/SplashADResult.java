/*
 * Parcelable BaseResponse holding two lists of SplashADBean, one for pictures and one for videos,
 * plus a skip flag and a video display type. writeToParcel writes the base part, both lists, the
 * flag and the int. The protected Parcel constructor reads them back in exactly that order, and
 * CREATOR hands unparcelling to it.
 */
package com.dravator.basic.dao.model.response.main;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class SplashADResult extends BaseResponse {

    private List<SplashADBean> picList;
    private List<SplashADBean> videoList;
    private boolean supportSkip;
    private int videoDisplayType;

    public SplashADResult() {
    }

    public List<SplashADBean> getPicList() {
        return picList;
    }

    public void setPicList(List<SplashADBean> picList) {
        this.picList = picList;
    }

    public List<SplashADBean> getVideoList() {
        return videoList;
    }

    public void setVideoList(List<SplashADBean> videoList) {
        this.videoList = videoList;
    }

    public boolean isSupportSkip() {
        return supportSkip;
    }

    public void setSupportSkip(boolean supportSkip) {
        this.supportSkip = supportSkip;
    }

    public void setVideoDisplayType(int videoDisplayType) {
        this.videoDisplayType = videoDisplayType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList writes the count and then each bean without its class name, which is why
        // the reader must name SplashADBean.CREATOR; a null list is written as -1 and read back as
        // null.
        dest.writeTypedList(picList);
        dest.writeTypedList(videoList);
        // The flag travels as one byte: true writes 1 and false writes 0, and the constructor maps
        // any nonzero byte back to true.
        dest.writeByte(supportSkip ? (byte) 1 : (byte) 0);
        dest.writeInt(videoDisplayType);
    }

    protected SplashADResult(Parcel in) {
        super(in);
        // The lists must be read in the order they were written, pictures before videos, or their
        // contents would swap.
        picList = in.createTypedArrayList(SplashADBean.CREATOR);
        videoList = in.createTypedArrayList(SplashADBean.CREATOR);
        supportSkip = in.readByte() != 0;
        videoDisplayType = in.readInt();
    }

    public static final Creator<SplashADResult> CREATOR = new Creator<SplashADResult>() {
        @Override
        public SplashADResult createFromParcel(Parcel in) {
            return new SplashADResult(in);
        }

        @Override
        public SplashADResult[] newArray(int size) {
            return new SplashADResult[size];
        }
    };
}
