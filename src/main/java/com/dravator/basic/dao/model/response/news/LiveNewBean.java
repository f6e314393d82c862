/*
 * Carries one live-stream entry (channel, titles, images, stream, review and share links, two int
 * state codes and a cover-info flag) and parcels it so it can pass between Android components.
 * writeToParcel and the Parcel constructor walk all eighteen fields in one fixed order, and
 * CREATOR rebuilds instances from that stream. Only channelId, channelName and showLiveCoverInfo
 * have setters in this class.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;

public class LiveNewBean implements Parcelable {

    private String channelId;
    private String channelName;
    private String coverImg;
    private String hlsUrl;
    private String id;
    private String liveBackgroundImg;
    private String liveCoverImg;
    private String liveIcon;
    private int liveState;
    private String liveTitle;
    private String liveUserName;
    private String reviewTitle;
    private String reviewUrl;
    private String shareUrl;
    private boolean showLiveCoverInfo;
    private String startTime;
    private int state;
    private String title;

    /**
     * Leaves every String null, both ints 0 and the flag false.
     */
    public LiveNewBean() {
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

    public String getHlsUrl() {
        return hlsUrl;
    }

    public String getId() {
        return id;
    }

    public String getLiveBackgroundImg() {
        return liveBackgroundImg;
    }

    public String getLiveCoverImg() {
        return liveCoverImg;
    }

    public String getLiveIcon() {
        return liveIcon;
    }

    public int getLiveState() {
        return liveState;
    }

    public String getLiveTitle() {
        return liveTitle;
    }

    public String getLiveUserName() {
        return liveUserName;
    }

    public String getReviewTitle() {
        return reviewTitle;
    }

    public String getReviewUrl() {
        return reviewUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    /**
     * Reads the same field as showLiveCoverInfo(), and both see what setShowLiveCoverInfo last
     * wrote.
     */
    public boolean getShowLiveCoverInfo() {
        return showLiveCoverInfo;
    }

    public void setShowLiveCoverInfo(boolean showLiveCoverInfo) {
        this.showLiveCoverInfo = showLiveCoverInfo;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getState() {
        return state;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Writes the fields in declaration order, each String with writeString, each int with writeInt
     * and the boolean as a byte. The stream carries no field names, so position alone tells the
     * reader which value is which.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(channelId);
        dest.writeString(channelName);
        dest.writeString(coverImg);
        dest.writeString(hlsUrl);
        dest.writeString(id);
        dest.writeString(liveBackgroundImg);
        dest.writeString(liveCoverImg);
        dest.writeString(liveIcon);
        dest.writeInt(liveState);
        dest.writeString(liveTitle);
        dest.writeString(liveUserName);
        dest.writeString(reviewTitle);
        dest.writeString(reviewUrl);
        dest.writeString(shareUrl);
        // Example: true is written as byte 1, and the constructor's != 0 test reads it back as
        // true.
        dest.writeByte(showLiveCoverInfo ? (byte) 1 : (byte) 0);
        dest.writeString(startTime);
        dest.writeInt(state);
        dest.writeString(title);
    }

    /**
     * Must read exactly the types and order writeToParcel wrote. A single mismatch, such as
     * readInt where a String stands, shifts every later field.
     */
    protected LiveNewBean(Parcel in) {
        channelId = in.readString();
        channelName = in.readString();
        coverImg = in.readString();
        hlsUrl = in.readString();
        id = in.readString();
        liveBackgroundImg = in.readString();
        liveCoverImg = in.readString();
        liveIcon = in.readString();
        liveState = in.readInt();
        liveTitle = in.readString();
        liveUserName = in.readString();
        reviewTitle = in.readString();
        reviewUrl = in.readString();
        shareUrl = in.readString();
        // Any non-zero byte counts as true, so only 0 comes back as false.
        showLiveCoverInfo = in.readByte() != 0;
        startTime = in.readString();
        state = in.readInt();
        title = in.readString();
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild LiveNewBean
     * objects. newArray only allocates an array of the requested size, filled with nulls.
     */
    public static final Creator<LiveNewBean> CREATOR = new Creator<LiveNewBean>() {
        @Override
        public LiveNewBean createFromParcel(Parcel in) {
            return new LiveNewBean(in);
        }

        @Override
        public LiveNewBean[] newArray(int size) {
            return new LiveNewBean[size];
        }
    };
    public boolean showLiveCoverInfo() {
        return showLiveCoverInfo;
    }
}
