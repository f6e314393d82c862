package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

public class MediaBean implements Parcelable {

    private String auditMind;
    private int castState;
    private String channelId;
    private String channelName;
    private int contentType;
    private String coverImg_s;
    private int duration;
    private String id;
    private int isSubScribe;
    private int linkType;
    private String mediaId;
    private String mediaName;
    private String playUrl;
    private int price;
    private String publishTime;
    private String shorttitle;
    private String sourceName;
    private int state;
    private String tally;
    private String title;
    private String url;
    private int mListpattern;
    private boolean video;
    private String clipToPadding;
    private String padding;
    private boolean playing;
    private String playTag;
    private String isPraise;
    private int praiseCount;

    public MediaBean() {
    }

    public String getAuditMind() {
        return auditMind;
    }

    public int getCastState() {
        return castState;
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

    public int getContentType() {
        return contentType;
    }

    public String getCoverImg_s() {
        return coverImg_s;
    }

    public int getDuration() {
        return duration;
    }

    public String getId() {
        return id;
    }

    public int getIsSubScribe() {
        return isSubScribe;
    }

    public void setIsSubScribe(int isSubScribe) {
        this.isSubScribe = isSubScribe;
    }

    public int getLinkType() {
        return linkType;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getMediaName() {
        return mediaName;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public int getPrice() {
        return price;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getShorttitle() {
        return shorttitle;
    }

    public String getSourceName() {
        return sourceName;
    }

    public int getState() {
        return state;
    }

    public String getTally() {
        return tally;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public int getMListpattern() {
        return mListpattern;
    }

    public boolean isVideo() {
        return video;
    }

    public String getClipToPadding() {
        return clipToPadding;
    }

    public void setClipToPadding(String clipToPadding) {
        this.clipToPadding = clipToPadding;
    }

    public void setPadding(String padding) {
        this.padding = padding;
    }

    public boolean isPlaying() {
        return playing;
    }

    public String getPlayTag() {
        return playTag;
    }

    public void setIsPraise(String isPraise) {
        this.isPraise = isPraise;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(auditMind);
        dest.writeInt(castState);
        dest.writeString(channelId);
        dest.writeString(channelName);
        dest.writeInt(contentType);
        dest.writeString(coverImg_s);
        dest.writeInt(duration);
        dest.writeString(id);
        dest.writeInt(isSubScribe);
        dest.writeInt(linkType);
        dest.writeString(mediaId);
        dest.writeString(mediaName);
        dest.writeString(playUrl);
        dest.writeInt(price);
        dest.writeString(publishTime);
        dest.writeString(shorttitle);
        dest.writeString(sourceName);
        dest.writeInt(state);
        dest.writeString(tally);
        dest.writeString(title);
        dest.writeString(url);
        dest.writeInt(mListpattern);
        dest.writeByte(video ? (byte) 1 : (byte) 0);
        dest.writeString(clipToPadding);
        dest.writeString(padding);
        dest.writeByte(playing ? (byte) 1 : (byte) 0);
        dest.writeString(playTag);
        dest.writeString(isPraise);
        dest.writeInt(praiseCount);
    }

    protected MediaBean(Parcel in) {
        auditMind = in.readString();
        castState = in.readInt();
        channelId = in.readString();
        channelName = in.readString();
        contentType = in.readInt();
        coverImg_s = in.readString();
        duration = in.readInt();
        id = in.readString();
        isSubScribe = in.readInt();
        linkType = in.readInt();
        mediaId = in.readString();
        mediaName = in.readString();
        playUrl = in.readString();
        price = in.readInt();
        publishTime = in.readString();
        shorttitle = in.readString();
        sourceName = in.readString();
        state = in.readInt();
        tally = in.readString();
        title = in.readString();
        url = in.readString();
        mListpattern = in.readInt();
        video = in.readByte() != 0;
        clipToPadding = in.readString();
        padding = in.readString();
        playing = in.readByte() != 0;
        playTag = in.readString();
        isPraise = in.readString();
        praiseCount = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MediaBean> CREATOR = new Creator<MediaBean>() {
        @Override
        public MediaBean createFromParcel(Parcel in) {
            return new MediaBean(in);
        }

        @Override
        public MediaBean[] newArray(int size) {
            return new MediaBean[size];
        }
    };
}
