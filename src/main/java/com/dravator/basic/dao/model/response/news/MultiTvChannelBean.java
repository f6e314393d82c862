/*
 * Groups two cover image strings, a source type, one nested ChannelInfoBean and a list of
 * NewsItemBean, and moves them through an Android Parcel. The outer writer stores the channel info
 * with writeParcelable and the news list with writeTypedList. The Parcel constructor reads them
 * back in the same order, using ChannelInfoBean's class loader and NewsItemBean.CREATOR.
 * ChannelInfoBean holds channel identifiers, a JSON path, a title and its own NewsItemBean list,
 * which it writes and reads the same way.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.List;

public class MultiTvChannelBean implements Parcelable {

    private String coverImg;
    private String mCoverImg_s;
    private int sourceType;
    private ChannelInfoBean channelInfoBean;
    private List<NewsItemBean> newsItemBeanList;

    public String getCoverImg() {
        return coverImg;
    }

    public String getmCoverImg_s() {
        return mCoverImg_s;
    }

    public int getSourceType() {
        return sourceType;
    }

    /**
     * The getter and setter are named getChannelInfo and setChannelInfo, while the field is named
     * channelInfoBean.
     */
    public ChannelInfoBean getChannelInfo() {
        return channelInfoBean;
    }

    public List<NewsItemBean> getNewsItemBeanList() {
        return newsItemBeanList;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public void setmCoverImg_s(String mCoverImg_s) {
        this.mCoverImg_s = mCoverImg_s;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void setChannelInfo(ChannelInfoBean channelInfoBean) {
        this.channelInfoBean = channelInfoBean;
    }

    public void setNewsItemBeanList(List<NewsItemBean> newsItemBeanList) {
        this.newsItemBeanList = newsItemBeanList;
    }


    /**
     * Nested Parcelable whose writer stores four strings followed by a typed NewsItemBean list;
     * its Parcel constructor reads them back in that order.
     */
    public static class ChannelInfoBean implements Parcelable {

        private String channelCode;
        private String channelId;
        private String jsonPath;
        private String title;
        private List<NewsItemBean> list;

        public ChannelInfoBean() {

        }

        public String getChannelCode() {
            return channelCode;
        }

        public String getChannelId() {
            return channelId;
        }

        public String getJsonPath() {
            return jsonPath;
        }

        public String getTitle() {
            return title;
        }

        public List<NewsItemBean> getList() {
            return list;
        }

        public void setChannelCode(String channelCode) {
            this.channelCode = channelCode;
        }

        public void setChannelId(String channelId) {
            this.channelId = channelId;
        }

        public void setJsonPath(String jsonPath) {
            this.jsonPath = jsonPath;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setList(List<NewsItemBean> list) {
            this.list = list;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            dest.writeString(this.channelCode);
            dest.writeString(this.channelId);
            dest.writeString(this.jsonPath);
            dest.writeString(this.title);
            // A null list is written as a null marker, and createTypedArrayList then returns null,
            // so callers of getList must handle null.
            dest.writeTypedList(this.list);
        }

        public void ChannelInfoBean(){

        }

        public ChannelInfoBean(Parcel in) {
            this.channelCode = in.readString();
            this.channelId = in.readString();
            this.jsonPath = in.readString();
            this.title = in.readString();
            this.list = in.createTypedArrayList(NewsItemBean.CREATOR);
        }

        public static final Creator<ChannelInfoBean> CREATOR = new Creator<ChannelInfoBean>() {
            @Override
            public ChannelInfoBean createFromParcel(Parcel source) {
                return new ChannelInfoBean(source);
            }

            @Override
            public ChannelInfoBean[] newArray(int size) {
                return new ChannelInfoBean[size];
            }
        };
    }

    public MultiTvChannelBean() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(this.coverImg);
        dest.writeString(this.mCoverImg_s);
        dest.writeInt(this.sourceType);
        // writeParcelable records the class name before the object's fields, so a null
        // channelInfoBean is allowed and reads back as null.
        dest.writeParcelable(this.channelInfoBean, flags);
        dest.writeTypedList(this.newsItemBeanList);
    }

    public MultiTvChannelBean(Parcel in) {
        this.coverImg = in.readString();
        this.mCoverImg_s = in.readString();
        this.sourceType = in.readInt();
        // ChannelInfoBean's class loader lets the Parcel resolve the class name that
        // writeParcelable stored. This read must stay between sourceType and the news list to
        // match the writer.
        this.channelInfoBean = in.readParcelable(ChannelInfoBean.class.getClassLoader());
        // NewsItemBean.CREATOR is needed here because writeTypedList stores only the item data and
        // no class names.
        this.newsItemBeanList = in.createTypedArrayList(NewsItemBean.CREATOR);
    }

    public static final Creator<MultiTvChannelBean> CREATOR = new Creator<MultiTvChannelBean>() {
        @Override
        public MultiTvChannelBean createFromParcel(Parcel source) {
            return new MultiTvChannelBean(source);
        }

        @Override
        public MultiTvChannelBean[] newArray(int size) {
            return new MultiTvChannelBean[size];
        }
    };
}
