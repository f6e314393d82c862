/*
 * Parcelable model for one entry with these fields: channel id and name, two cover images, a live
 * program name, a program id, a share URL, two ints (shieldStatus and type), a url and a vod id.
 * writeToParcel writes the eleven fields in declaration order, and the Parcel constructor reads
 * them in the same order, so any change must be made to both together. coverImg, coverImg_s,
 * liveProgramName and shieldStatus are read-only. The other seven fields also have setters.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;

public class RadioTelevisionBean implements Parcelable {

    private String channelId;
    private String channelName;
    private String coverImg;
    private String coverImg_s;
    private String liveProgramName;
    private String programId;
    private String shareUrl;
    /**
     * shieldStatus and type are plain ints, and no allowed range is checked for them here. A value
     * that was never set reads as 0.
     */
    private int shieldStatus;
    private int type;
    private String url;
    private String vodId;

    public RadioTelevisionBean() {
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getCoverImg_s() {
        return coverImg_s;
    }

    public String getLiveProgramName() {
        return liveProgramName;
    }

    public String getProgramId() {
        return programId;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public int getShieldStatus() {
        return shieldStatus;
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

    public String getVodId() {
        return vodId;
    }

    public void setVodId(String vodId) {
        this.vodId = vodId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(channelId);
        dest.writeString(channelName);
        dest.writeString(coverImg);
        dest.writeString(coverImg_s);
        dest.writeString(liveProgramName);
        dest.writeString(programId);
        dest.writeString(shareUrl);
        // The two ints sit between shareUrl and url. Reordering either side on its own, or reading
        // an int slot as a string, would misalign url and vodId.
        dest.writeInt(shieldStatus);
        dest.writeInt(type);
        dest.writeString(url);
        dest.writeString(vodId);
    }

    protected RadioTelevisionBean(Parcel in) {
        channelId = in.readString();
        channelName = in.readString();
        coverImg = in.readString();
        coverImg_s = in.readString();
        liveProgramName = in.readString();
        programId = in.readString();
        shareUrl = in.readString();
        shieldStatus = in.readInt();
        type = in.readInt();
        url = in.readString();
        // Null strings written above come back as null here, so an entry without a vodId still
        // round-trips.
        vodId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RadioTelevisionBean> CREATOR = new Creator<RadioTelevisionBean>() {
        @Override
        public RadioTelevisionBean createFromParcel(Parcel in) {
            return new RadioTelevisionBean(in);
        }

        @Override
        public RadioTelevisionBean[] newArray(int size) {
            return new RadioTelevisionBean[size];
        }
    };
}
