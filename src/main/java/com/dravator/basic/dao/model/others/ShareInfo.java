package com.dravator.basic.dao.model.others;

import android.graphics.Bitmap;

public class ShareInfo {
    public boolean hideReport;

    private String author;
    private Bitmap bitmap;
    private String channelId;
    private String channelName;
    private String coverImg;
    private String id;
    private String isCollect;
    private com.dravator.basic.dao.model.others.ShareInfo.LocalLifePostImageCallbackBean localLifePostImageCallback;
    private String mediaId;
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

    public String getAuthor() {
        return author;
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

    public String getChannelName() {
        return channelName;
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

    public com.dravator.basic.dao.model.others.ShareInfo.LocalLifePostImageCallbackBean getLocalLifePostImageCallback() {
        return localLifePostImageCallback;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getPubTime() {
        return pubTime;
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

    public int getmListPattern() {
        return mListPattern;
    }

    public static class LocalLifePostImageCallbackBean {

        private String postImage;

        public String getPostImage() {
            return postImage;
        }
    }
}
