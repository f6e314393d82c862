/*
 * Parcelable description of one splash advertisement: timing, placement and media fields plus an
 * optional nested AdvertBean. Unlike the BaseResponse types in this package, it implements
 * Parcelable directly, so writeToParcel writes only its own 13 fields and the Parcel constructor
 * reads them back in the same order. CREATOR builds instances through that constructor, and
 * SplashADResult relies on it when reading its picture and video lists. advertBean, holdTime,
 * path, type, url, videoDisplayType and videoDuration have setters and can be changed after
 * unparcelling; the other fields have only getters.
 */
package com.dravator.basic.dao.model.response.main;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.response.advert.AdvertBean;

public class SplashADBean implements Parcelable {

    private AdvertBean advertBean;
    private String channelId;
    private String channelStation;
    private String endtime;
    private int holdTime;
    private String path;
    private String priority;
    private int sort;
    private String starttime;
    private int type;
    private String url;
    private int videoDisplayType;
    private long videoDuration;

    public SplashADBean() {
    }

    public AdvertBean getAdvertBean() {
        return advertBean;
    }

    public void setAdvertBean(AdvertBean advertBean) {
        this.advertBean = advertBean;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getChannelStation() {
        return channelStation;
    }

    public String getEndtime() {
        return endtime;
    }

    public int getHoldTime() {
        return holdTime;
    }

    public void setHoldTime(int holdTime) {
        this.holdTime = holdTime;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPriority() {
        return priority;
    }

    public int getSort() {
        return sort;
    }

    public String getStarttime() {
        return starttime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getVideoDisplayType() {
        return videoDisplayType;
    }

    public void setVideoDisplayType(int videoDisplayType) {
        this.videoDisplayType = videoDisplayType;
    }

    public long getVideoDuration() {
        return videoDuration;
    }

    public void setVideoDuration(long videoDuration) {
        this.videoDuration = videoDuration;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the class name before the object, so a null advertBean
        // round-trips as null and the reader can locate the right CREATOR.
        dest.writeParcelable(advertBean, flags);
        dest.writeString(channelId);
        dest.writeString(channelStation);
        dest.writeString(endtime);
        dest.writeInt(holdTime);
        dest.writeString(path);
        dest.writeString(priority);
        dest.writeInt(sort);
        dest.writeString(starttime);
        dest.writeInt(type);
        dest.writeString(url);
        dest.writeInt(videoDisplayType);
        // videoDuration is the only 8-byte value here; because it is written last with writeLong,
        // it must also be read last with readLong.
        dest.writeLong(videoDuration);
    }

    protected SplashADBean(Parcel in) {
        // The order and read types mirror writeToParcel one to one; AdvertBean's class loader is
        // passed so readParcelable can load that class.
        advertBean = in.readParcelable(AdvertBean.class.getClassLoader());
        channelId = in.readString();
        channelStation = in.readString();
        endtime = in.readString();
        holdTime = in.readInt();
        path = in.readString();
        priority = in.readString();
        sort = in.readInt();
        starttime = in.readString();
        type = in.readInt();
        url = in.readString();
        videoDisplayType = in.readInt();
        videoDuration = in.readLong();
    }

    /**
     * Returns 0, so no special contents such as file descriptors are reported for this object.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * SplashADResult's createTypedArrayList calls this creator to rebuild each element of its two
     * lists.
     */
    public static final Creator<SplashADBean> CREATOR = new Creator<SplashADBean>() {
        @Override
        public SplashADBean createFromParcel(Parcel in) {
            return new SplashADBean(in);
        }

        @Override
        public SplashADBean[] newArray(int size) {
            return new SplashADBean[size];
        }
    };
}
