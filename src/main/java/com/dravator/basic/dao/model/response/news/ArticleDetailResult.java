/*
 * Holds one article's detail and lets it pass between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor handle all the fields in one shared order, and CREATOR
 * is how Android rebuilds an instance from a Parcel. Only the comment count, praise flag and
 * praise count have setters. addPraise works out a new praise count but does not store it, so to
 * keep the change the caller has to pass its result to setPraiseCount.
 */
package com.dravator.basic.dao.model.response.news;

import com.dravator.module_uar.bean.param.PageInfoBean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ArticleDetailResult implements Parcelable {

    private String channelId;
    private String channelName;
    private int commentCount;
    private int openPraise;
    private int isComment;
    private int isShield;
    private int contentType;
    private String coverImg;
    private String id;
    private int isPraise;
    /**
     * Written with writeParcelable, so the Parcel records its class name and may hold null; the
     * reader resolves it through PageInfoBean's class loader.
     */
    private PageInfoBean pageInfo;
    private String publishTime;
    private String playUrl;
    private int praiseCount;
    private String summary;
    private String tally;
    private String title;
    private String url;
    /**
     * Goes through writeValue and readValue rather than a typed list, so each element is tagged
     * with its own type in the Parcel.
     */
    private List<ReporterArrBean> reporterArr;
    private String txt;
    private int isCollect;

    public ArticleDetailResult() {
    }

    public ArticleDetailResult(boolean a0) {
    }

    public String getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public int getCommentCount() {
        return commentCount;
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

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getContentType() {
        return contentType;
    }

    public String getCoverImg() {
        return coverImg;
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

    public PageInfoBean getPageInfo() {
        return pageInfo;
    }

    public String getPublishTime() {
        return publishTime;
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

    public String getSummary() {
        return summary;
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

    public List<ReporterArrBean> getReporterArr() {
        return reporterArr;
    }

    public String getTxt() {
        return txt;
    }

    public int getIsCollect() {
        return isCollect;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(channelId);
        dest.writeString(channelName);
        dest.writeInt(commentCount);
        dest.writeInt(openPraise);
        dest.writeInt(isComment);
        dest.writeInt(isShield);
        dest.writeInt(contentType);
        dest.writeString(coverImg);
        dest.writeString(id);
        dest.writeInt(isPraise);
        dest.writeParcelable(pageInfo, flags);
        dest.writeString(publishTime);
        dest.writeString(playUrl);
        dest.writeInt(praiseCount);
        dest.writeString(summary);
        dest.writeString(tally);
        dest.writeString(title);
        dest.writeString(url);
        // writeValue writes a type tag for the list and then each element with its own tag, so
        // every element must be a type Parcel can write as a value.
        dest.writeValue(reporterArr);
        dest.writeString(txt);
        dest.writeInt(isCollect);
    }

    /**
     * Mirror of writeToParcel; CREATOR is its only caller here.
     */
    protected ArticleDetailResult(Parcel in) {
        channelId = in.readString();
        channelName = in.readString();
        commentCount = in.readInt();
        openPraise = in.readInt();
        isComment = in.readInt();
        isShield = in.readInt();
        contentType = in.readInt();
        coverImg = in.readString();
        id = in.readString();
        isPraise = in.readInt();
        // readParcelable needs a class loader to find the class name written above; PageInfoBean's
        // own loader is used.
        pageInfo = in.readParcelable(PageInfoBean.class.getClassLoader());
        publishTime = in.readString();
        playUrl = in.readString();
        praiseCount = in.readInt();
        summary = in.readString();
        tally = in.readString();
        title = in.readString();
        url = in.readString();
        // The cast is unchecked: readValue returns whatever list was written, and its element
        // classes are looked up with this class's loader.
        reporterArr = (List<ReporterArrBean>) in.readValue(getClass().getClassLoader());
        txt = in.readString();
        isCollect = in.readInt();
    }

    @Override
    public int describeContents() {
        // Zero means the parceled contents hold no file descriptors.
        return 0;
    }

    /**
     * Android finds this public static final field named CREATOR by reflection when unparceling,
     * so it must keep that name and modifiers.
     */
    public static final Creator<ArticleDetailResult> CREATOR = new Creator<ArticleDetailResult>() {
        @Override
        public ArticleDetailResult createFromParcel(Parcel in) {
            return new ArticleDetailResult(in);
        }

        @Override
        public ArticleDetailResult[] newArray(int size) {
            return new ArticleDetailResult[size];
        }
    };
    /**
     * The praise count after a praise (true) or its withdrawal (false); never below 0.
     */
    public int addPraise(boolean praise) {
        // For praiseCount 5, true gives 6 and false gives 4. For praiseCount 0 and false, 0 + (-1)
        // = -1 is clamped to 0. The field is left as it was.
        return Math.max(0, praiseCount + (praise ? 1 : -1));
    }
}
