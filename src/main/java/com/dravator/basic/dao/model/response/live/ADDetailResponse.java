/*
 * Holds one ad's type, description, image list, link and video path, and moves it through an
 * Android Parcel. Images are nested ADImgResponse objects, written with writeTypedList and rebuilt
 * with ADImgResponse.CREATOR. The outer class and the inner class must each keep their read order
 * equal to their write order. adType is the only field with a setter.
 */
package com.dravator.basic.dao.model.response.live;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class ADDetailResponse implements Parcelable {

    private int adType;
    private String imgDesc;
    private List<ADImgResponse> imgList;
    private String linkUrl;
    private String videoPath;

    public ADDetailResponse() {
    }

    public int getAdType() {
        return adType;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public String getImgDesc() {
        return imgDesc;
    }

    public List<ADImgResponse> getImgList() {
        return imgList;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getVideoPath() {
        return videoPath;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(adType);
        dest.writeString(imgDesc);
        // writeTypedList writes each image through its own writeToParcel without class names. A
        // null list is written as a marker that createTypedArrayList reads back as null.
        dest.writeTypedList(imgList);
        dest.writeString(linkUrl);
        dest.writeString(videoPath);
    }

    protected ADDetailResponse(Parcel in) {
        adType = in.readInt();
        imgDesc = in.readString();
        // Must use the same CREATOR whose writeToParcel produced the items, because a typed list
        // carries no type information.
        imgList = in.createTypedArrayList(ADImgResponse.CREATOR);
        linkUrl = in.readString();
        videoPath = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ADDetailResponse> CREATOR = new Creator<ADDetailResponse>() {
        @Override
        public ADDetailResponse createFromParcel(Parcel in) {
            return new ADDetailResponse(in);
        }

        @Override
        public ADDetailResponse[] newArray(int size) {
            return new ADDetailResponse[size];
        }
    };

    /**
     * Holds one ad image's path and summary; its Parcel form is those two strings in that order.
     */
    public static class ADImgResponse implements Parcelable {

        private String path;
        private String summary;

        public ADImgResponse() {
        }

        public String getPath() {
            return path;
        }

        public String getSummary() {
            return summary;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(path);
            dest.writeString(summary);
        }

        /**
         * Reads path, then summary, as writeToParcel wrote them.
         */
        protected ADImgResponse(Parcel in) {
            path = in.readString();
            summary = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ADImgResponse> CREATOR = new Creator<ADImgResponse>() {
            @Override
            public ADImgResponse createFromParcel(Parcel in) {
                return new ADImgResponse(in);
            }

            @Override
            public ADImgResponse[] newArray(int size) {
                return new ADImgResponse[size];
            }
        };
    }
}
