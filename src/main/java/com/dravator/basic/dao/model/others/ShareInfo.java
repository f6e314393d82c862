/*
 * Collects what a share action needs: a title, a summary, a link and a picture, plus channel,
 * media, video and time details, an optional bitmap and an optional poster callback. Static
 * getShareInfo overloads build an instance from each source type, copying only the fields that
 * source offers and leaving the rest null, 0 or false. Most of them return null when given null,
 * but the three ShareData-based ones have no such check and need a non-null argument. The callback
 * overload reuses the plain ShareData conversion and then attaches the callback.
 */
package com.dravator.basic.dao.model.others;

import android.graphics.Bitmap;
import com.dravator.client.bridge.data.ShareData;
import com.dravator.client.callback.O2OPostImageCallback;
import com.dravator.basic.dao.model.response.news.ArticleDetailResult;
import com.dravator.basic.dao.model.response.news.EntryDetailResult;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;

public class ShareInfo {
    /**
     * Public flag read and written directly, with no accessor; false by default.
     */
    public boolean hideReport;

    private String author;
    /**
     * Optional in-memory image, kept separately from the picture URL held in sharePic.
     */
    private Bitmap bitmap;
    private String channelId;
    private String channelName;
    private String coverImg;
    private String id;
    /**
     * Stored as a string rather than a boolean and returned unchanged by its getter.
     */
    private String isCollect;
    /**
     * Filled only by the ShareData-plus-callback factory.
     */
    private O2OPostImageCallback localLifePostImageCallback;
    private String mediaId;
    private String miniIcon;
    private String miniIntroduction;
    private String pubTime;
    private String removeDetailParamShareUrl;
    private String sharePic;
    private String sharePoster;
    private String shareSummary;
    private String shareTitle;
    private String shareUrl;
    private int type;
    private String videoUrl;
    private int mListPattern;
    private int mediaCheckState;

    public String getAuthor() {
        return author;
    }

    public String getMiniIcon() {
        return miniIcon;
    }

    public void setMiniIcon(String miniIcon) {
        this.miniIcon = miniIcon;
    }

    public String getMiniIntroduction() {
        return miniIntroduction;
    }

    public void setMiniIntroduction(String miniIntroduction) {
        this.miniIntroduction = miniIntroduction;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsCollect() {
        return isCollect;
    }

    public O2OPostImageCallback getLocalLifePostImageCallback() {
        return localLifePostImageCallback;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getPubTime() {
        return pubTime;
    }

    public void setPubTime(String pubTime) {
        this.pubTime = pubTime;
    }

    public String getRemoveDetailParamShareUrl() {
        return removeDetailParamShareUrl;
    }

    public String getSharePic() {
        return sharePic;
    }

    public void setSharePic(String sharePic) {
        this.sharePic = sharePic;
    }

    public String getSharePoster() {
        return sharePoster;
    }

    public String getShareSummary() {
        return shareSummary;
    }

    public void setShareSummary(String shareSummary) {
        this.shareSummary = shareSummary;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * The getter name keeps the field's m prefix, as getmListPattern.
     */
    public int getmListPattern() {
        return mListPattern;
    }

    /**
     * Live item: copies the id, title, share URL and channel name, and uses the cover image as the
     * share picture; summary and channel id stay null.
     */
    public static ShareInfo getShareInfo(RTFLiveBean bean) {
        if (bean == null) {
            return null;
        }
        ShareInfo info = new ShareInfo();
        info.setId(bean.getId());
        info.setShareTitle(bean.getTitle());
        info.setShareUrl(bean.getShareUrl());
        info.setSharePic(bean.getCoverImg());
        info.setChannelName(bean.getChannelName());
        return info;
    }

    /**
     * Media item: the small cover image from getCoverImg_s becomes the share picture and the play
     * URL becomes the video URL; channel fields stay null.
     */
    public static ShareInfo getShareInfo(MediaBean bean) {
        if (bean == null) {
            return null;
        }
        ShareInfo info = new ShareInfo();
        info.setId(bean.getId());
        info.setMediaId(bean.getMediaId());
        info.setShareTitle(bean.getTitle());
        info.setShareUrl(bean.getUrl());
        info.setSharePic(bean.getCoverImg_s());
        info.setPubTime(bean.getPublishTime());
        info.setVideoUrl(bean.getPlayUrl());
        return info;
    }

    /**
     * Article list item: fills the live-item fields plus channel id, publish time and video URL,
     * but sets no summary.
     */
    public static ShareInfo getShareInfo(NewsArticleBean bean) {
        if (bean == null) {
            return null;
        }
        ShareInfo info = new ShareInfo();
        info.setId(bean.getId());
        info.setShareTitle(bean.getTitle());
        info.setShareUrl(bean.getUrl());
        info.setSharePic(bean.getCoverImg());
        info.setChannelId(bean.getChannelId());
        info.setChannelName(bean.getChannelName());
        info.setPubTime(bean.getPublishTime());
        info.setVideoUrl(bean.getPlayUrl());
        return info;
    }

    /**
     * Entry detail: copies only the id, title, URL and publish time, so no picture, summary or
     * channel is set.
     */
    public static ShareInfo getShareInfo(EntryDetailResult bean) {
        if (bean == null) {
            return null;
        }
        ShareInfo info = new ShareInfo();
        info.setId(bean.getId());
        info.setShareTitle(bean.getTitle());
        info.setShareUrl(bean.getUrl());
        info.setPubTime(bean.getPublishTime());
        return info;
    }

    /**
     * Article detail: unlike the list-item form, it copies a summary but not the publish time.
     */
    public static ShareInfo getShareInfo(ArticleDetailResult bean) {
        if (bean == null) {
            return null;
        }
        ShareInfo info = new ShareInfo();
        info.setId(bean.getId());
        info.setShareTitle(bean.getTitle());
        info.setShareSummary(bean.getSummary());
        info.setShareUrl(bean.getUrl());
        info.setSharePic(bean.getCoverImg());
        info.setChannelId(bean.getChannelId());
        info.setChannelName(bean.getChannelName());
        info.setVideoUrl(bean.getPlayUrl());
        return info;
    }

    /** What a client (O2O) page asks to share. */
    public static ShareInfo getShareInfo(ShareData data) {
        // Maps desc to the summary, link to the share URL and imgUrl to the picture; data must not
        // be null because its getters are called at once.
        ShareInfo info = new ShareInfo();
        info.setShareTitle(data.getTitle());
        info.setShareSummary(data.getDesc());
        info.setShareUrl(data.getLink());
        info.setSharePic(data.getImgUrl());
        return info;
    }

    /** What a mini program asks to share. */
    public static ShareInfo getShareInfo(net.dravator.miniprogram.ShareData data) {
        // Same mapping as the client ShareData form, applied to the mini program's own ShareData
        // type; id and channel fields stay null.
        ShareInfo info = new ShareInfo();
        info.setShareTitle(data.getTitle());
        info.setShareSummary(data.getDesc());
        info.setShareUrl(data.getLink());
        info.setSharePic(data.getImgUrl());
        return info;
    }

    /** As above; the poster option asks the page for its poster through the callback. */
    public static ShareInfo getShareInfo(ShareData data, O2OPostImageCallback callback) {
        // Goes through the single-argument form, so a null data fails there before the callback is
        // stored.
        ShareInfo info = getShareInfo(data);
        // Assigned directly because the callback field has no setter.
        info.localLifePostImageCallback = callback;
        return info;
    }
    public int getMediaCheckState() {
        return mediaCheckState;
    }
}
