/*
 * Holds one advert, with its link, cover, video data and label and three nested lists for
 * channels, pictures and valid time windows, and moves it through Android Parcels. Unlike the
 * channel beans, it implements Parcelable directly with no base class, so writeToParcel starts
 * with its own first field. Each nested list is written with writeTypedList and rebuilt with the
 * matching bean's CREATOR, so those element classes must be Parcelable and read back what they
 * write. Only channelStation, sort and priority can be changed after construction.
 */
package com.dravator.basic.dao.model.response.advert;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class AdvertBean implements Parcelable {

    private String advertUrl;
    private List<AdvertChannelBean> channelList;
    private int channelStation;
    private String coverPath;
    private String id;
    private String label;
    private String launchId;
    private List<AdvertFileBean> picList;
    private int sort;
    private String title;
    private int type;
    private List<AdvertTimeBean> validTimeList;
    /**
     * A long, so it is written with writeLong and must be read with readLong; an int call on
     * either side would misalign every later field.
     */
    private long videoDuration;
    private String videoUrl;
    /**
     * Booleans travel as one byte each, 1 or 0, and any non-zero byte reads back as true.
     */
    private boolean priority;
    private boolean video;

    public AdvertBean() {
    }

    public String getAdvertUrl() {
        return advertUrl;
    }

    public List<AdvertChannelBean> getChannelList() {
        return channelList;
    }

    public int getChannelStation() {
        return channelStation;
    }

    public void setChannelStation(int channelStation) {
        this.channelStation = channelStation;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public String getLaunchId() {
        return launchId;
    }

    public List<AdvertFileBean> getPicList() {
        return picList;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public List<AdvertTimeBean> getValidTimeList() {
        return validTimeList;
    }

    public long getVideoDuration() {
        return videoDuration;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public boolean isPriority() {
        return priority;
    }

    public void setPriority(boolean priority) {
        this.priority = priority;
    }

    public boolean isVideo() {
        return video;
    }

    /**
     * The write order must match the Parcel constructor read for read, including the types. The
     * nested lists in the second, eighth and twelfth positions are read with createTypedArrayList
     * and the matching CREATOR.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(advertUrl);
        dest.writeTypedList(channelList);
        dest.writeInt(channelStation);
        dest.writeString(coverPath);
        dest.writeString(id);
        dest.writeString(label);
        dest.writeString(launchId);
        dest.writeTypedList(picList);
        dest.writeInt(sort);
        dest.writeString(title);
        dest.writeInt(type);
        dest.writeTypedList(validTimeList);
        dest.writeLong(videoDuration);
        dest.writeString(videoUrl);
        dest.writeByte(priority ? (byte) 1 : (byte) 0);
        dest.writeByte(video ? (byte) 1 : (byte) 0);
    }

    protected AdvertBean(Parcel in) {
        advertUrl = in.readString();
        channelList = in.createTypedArrayList(AdvertChannelBean.CREATOR);
        channelStation = in.readInt();
        coverPath = in.readString();
        id = in.readString();
        label = in.readString();
        launchId = in.readString();
        picList = in.createTypedArrayList(AdvertFileBean.CREATOR);
        sort = in.readInt();
        title = in.readString();
        type = in.readInt();
        validTimeList = in.createTypedArrayList(AdvertTimeBean.CREATOR);
        videoDuration = in.readLong();
        videoUrl = in.readString();
        priority = in.readByte() != 0;
        video = in.readByte() != 0;
    }

    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this factory by the name CREATOR to unparcel the type.
     */
    public static final Creator<AdvertBean> CREATOR = new Creator<AdvertBean>() {
        @Override
        public AdvertBean createFromParcel(Parcel in) {
            return new AdvertBean(in);
        }

        @Override
        public AdvertBean[] newArray(int size) {
            return new AdvertBean[size];
        }
    };
}
