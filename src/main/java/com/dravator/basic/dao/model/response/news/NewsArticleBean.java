/*
 * Describes one article record (audio, channel, cover images, times, duration, praise state and
 * count, pay amount and links) and parcels it so it can travel between Android components.
 * writeToParcel writes the twenty fields in declaration order, and the Parcel constructor reads
 * them back in that same order. CREATOR is the entry the framework uses to reach that constructor.
 * Setters exist only for the content type, creation and publish times, id, praise flag, praise
 * count, title and url.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;

public class NewsArticleBean implements Parcelable {

    private String broadcastAudio;
    private String channelId;
    private String channelName;
    private int contentType;
    private String coverImg;
    private String coverImg_s;
    private String createtime;
    private int duration;
    private String id;
    private int isPraise;
    private int linkType;
    private String liveId;
    /**
     * Separate from coverImg_s, with its own getter and its own slot in the parcel.
     */
    private String mCoverImg_s;
    private int payAmount;
    private String playUrl;
    private int praiseCount;
    private String publishTime;
    private String sourceName;
    private String title;
    private String url;

    /**
     * Leaves every String null and every int 0.
     */
    public NewsArticleBean() {
    }

    public String getBroadcastAudio() {
        return broadcastAudio;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getCoverImg_s() {
        return coverImg_s;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public int getDuration() {
        return duration;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsPraise() {
        return isPraise;
    }

    /**
     * Changes only the praise flag; praiseCount is left as it was.
     */
    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public int getLinkType() {
        return linkType;
    }

    public String getLiveId() {
        return liveId;
    }

    public String getMCoverImg_s() {
        return mCoverImg_s;
    }

    public int getPayAmount() {
        return payAmount;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    /**
     * Changes only the count; isPraise is left as it was, so both setters are needed to keep the
     * two in step.
     */
    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Interleaves Strings and ints in declaration order. A new field must be inserted at the same
     * position here and in the Parcel constructor, or every later value is read into the wrong
     * field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(broadcastAudio);
        dest.writeString(channelId);
        dest.writeString(channelName);
        dest.writeInt(contentType);
        dest.writeString(coverImg);
        dest.writeString(coverImg_s);
        dest.writeString(createtime);
        dest.writeInt(duration);
        dest.writeString(id);
        dest.writeInt(isPraise);
        dest.writeInt(linkType);
        dest.writeString(liveId);
        dest.writeString(mCoverImg_s);
        dest.writeInt(payAmount);
        dest.writeString(playUrl);
        dest.writeInt(praiseCount);
        dest.writeString(publishTime);
        dest.writeString(sourceName);
        dest.writeString(title);
        dest.writeString(url);
    }

    /**
     * Mirrors writeToParcel step by step. For example, the fourth value is read with readInt into
     * contentType because the fourth write was writeInt(contentType).
     */
    protected NewsArticleBean(Parcel in) {
        broadcastAudio = in.readString();
        channelId = in.readString();
        channelName = in.readString();
        contentType = in.readInt();
        coverImg = in.readString();
        coverImg_s = in.readString();
        createtime = in.readString();
        duration = in.readInt();
        id = in.readString();
        isPraise = in.readInt();
        linkType = in.readInt();
        liveId = in.readString();
        mCoverImg_s = in.readString();
        payAmount = in.readInt();
        playUrl = in.readString();
        praiseCount = in.readInt();
        publishTime = in.readString();
        sourceName = in.readString();
        title = in.readString();
        url = in.readString();
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Found by the framework under the name CREATOR, it delegates to the Parcel constructor.
     * newArray returns an array of nulls of the given size.
     */
    public static final Creator<NewsArticleBean> CREATOR = new Creator<NewsArticleBean>() {
        @Override
        public NewsArticleBean createFromParcel(Parcel in) {
            return new NewsArticleBean(in);
        }

        @Override
        public NewsArticleBean[] newArray(int size) {
            return new NewsArticleBean[size];
        }
    };
}
