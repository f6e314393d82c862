/*
 * Describes one content item with its channel, media source, praise, comment and subscribe values,
 * playback data and display fields, and round-trips it through a Parcel. writeToParcel writes the
 * base fields and then all 33 own fields in declaration order, and the Parcel constructor reads
 * them back in exactly that order, so the two lists must change together. Counters and flags that
 * have setters can be updated locally, and addPraise computes a new praise count without storing
 * it.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class MediaBean extends BaseResponse {

    private String auditMind;
    private int castState;
    private String channelId;
    private String channelName;
    private String clipToPadding;
    private int commentCount;
    private int contentType;
    private int openPraise;
    private int isComment;
    private int isShield;
    private String coverImg_s;
    private int duration;
    private String id;
    private int isPraise;
    private int isSubScribe;
    private int linkType;
    private int mListpattern;
    private String mediaId;
    private String mediaName;
    private String playUrl;
    private int praiseCount;
    /**
     * Changed only through setPraiseCount or the Parcel constructor; addPraise reads it but leaves
     * it unchanged.
     */
    private int price;
    private String publishTime;
    private String shorttitle;
    private String sourceName;
    private int state;
    private String tally;
    private String title;
    private String url;
    private boolean video;
    private String padding;
    private boolean playing;
    private String playTag;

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

    public String getClipToPadding() {
        return clipToPadding;
    }

    public void setClipToPadding(String clipToPadding) {
        this.clipToPadding = clipToPadding;
    }

    public int getOpenPraise() {
        return openPraise;
    }

    public int getIsComment() {
        return isComment;
    }

    public int getIsShield() {
        return isShield;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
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

    public int getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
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

    public int getMListpattern() {
        return mListpattern;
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

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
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

    public boolean isVideo() {
        return video;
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class writes its part first, and the Parcel constructor calls super(in) first
        // for the same reason, keeping both sides aligned.
        super.writeToParcel(dest, flags);
        dest.writeString(auditMind);
        dest.writeInt(castState);
        dest.writeString(channelId);
        dest.writeString(channelName);
        dest.writeString(clipToPadding);
        dest.writeInt(commentCount);
        dest.writeInt(contentType);
        dest.writeInt(openPraise);
        dest.writeInt(isComment);
        dest.writeInt(isShield);
        dest.writeString(coverImg_s);
        dest.writeInt(duration);
        dest.writeString(id);
        dest.writeInt(isPraise);
        dest.writeInt(isSubScribe);
        dest.writeInt(linkType);
        dest.writeInt(mListpattern);
        dest.writeString(mediaId);
        dest.writeString(mediaName);
        dest.writeString(playUrl);
        dest.writeInt(praiseCount);
        dest.writeInt(price);
        dest.writeString(publishTime);
        dest.writeString(shorttitle);
        dest.writeString(sourceName);
        dest.writeInt(state);
        dest.writeString(tally);
        dest.writeString(title);
        dest.writeString(url);
        // Booleans go out as one byte, 1 for true and 0 for false; the reader below treats any
        // non-zero byte as true.
        dest.writeByte(video ? (byte) 1 : (byte) 0);
        dest.writeString(padding);
        dest.writeByte(playing ? (byte) 1 : (byte) 0);
        dest.writeString(playTag);
    }

    protected MediaBean(Parcel in) {
        // Reads must mirror writeToParcel one for one; reading an int where a String was written,
        // for example, misaligns every later field.
        super(in);
        auditMind = in.readString();
        castState = in.readInt();
        channelId = in.readString();
        channelName = in.readString();
        clipToPadding = in.readString();
        commentCount = in.readInt();
        contentType = in.readInt();
        openPraise = in.readInt();
        isComment = in.readInt();
        isShield = in.readInt();
        coverImg_s = in.readString();
        duration = in.readInt();
        id = in.readString();
        isPraise = in.readInt();
        isSubScribe = in.readInt();
        linkType = in.readInt();
        mListpattern = in.readInt();
        mediaId = in.readString();
        mediaName = in.readString();
        playUrl = in.readString();
        praiseCount = in.readInt();
        price = in.readInt();
        publishTime = in.readString();
        shorttitle = in.readString();
        sourceName = in.readString();
        state = in.readInt();
        tally = in.readString();
        title = in.readString();
        url = in.readString();
        video = in.readByte() != 0;
        padding = in.readString();
        playing = in.readByte() != 0;
        playTag = in.readString();
    }

    /**
     * The Parcel framework looks up this public static field to rebuild instances; newArray
     * returns a typed array of the requested size with null slots.
     */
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
    /**
     * The praise count after a praise (true) or its withdrawal (false); never below 0.
     */
    public int addPraise(boolean praise) {
        // The caller must store the result, for example with setPraiseCount. Worked: praiseCount 5
        // with praise true gives 6; 0 with false gives -1, which Math.max lifts to 0. At
        // Integer.MAX_VALUE with true the sum wraps to Integer.MIN_VALUE and the result is 0.
        return Math.max(0, praiseCount + (praise ? 1 : -1));
    }
}
