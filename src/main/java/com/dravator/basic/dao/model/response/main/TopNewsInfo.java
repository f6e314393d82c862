/*
 * Parcelable holder for a single int, enableSystemSecurityProtection, which writeToParcel and the
 * Parcel constructor write and read as one int. It also nests SyChannelBean, a separate Parcelable
 * with setters for a channel code, id and name and a list of NewsItemBean. SyChannelBean has no
 * getters, so its values come back out only by unparcelling. Each type routes unparcelling through
 * its own CREATOR, and RequestSiteInfoResult parcels a TopNewsInfo with writeParcelable, so this
 * CREATOR is what rebuilds that field.
 */
package com.dravator.basic.dao.model.response.main;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import java.util.List;

public class TopNewsInfo implements Parcelable {

    private int enableSystemSecurityProtection;

    public TopNewsInfo() {
    }

    public int getEnableSystemSecurityProtection() {
        return enableSystemSecurityProtection;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(enableSystemSecurityProtection);
    }

    protected TopNewsInfo(Parcel in) {
        // The parcel for this type holds just this one int, so any field added later must be
        // written and read at matching positions.
        enableSystemSecurityProtection = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TopNewsInfo> CREATOR = new Creator<TopNewsInfo>() {
        @Override
        public TopNewsInfo createFromParcel(Parcel in) {
            return new TopNewsInfo(in);
        }

        @Override
        public TopNewsInfo[] newArray(int size) {
            return new TopNewsInfo[size];
        }
    };

    /**
     * Static nested class, so it holds no reference to a TopNewsInfo instance and can be created
     * on its own.
     */
    public static class SyChannelBean implements Parcelable {

        private String channelCode;
        private String channelId;
        private String channelName;
        private List<NewsItemBean> newsItemBeans;

        public SyChannelBean() {
        }

        public void setChannelCode(String channelCode) {
            this.channelCode = channelCode;
        }

        public void setChannelId(String channelId) {
            this.channelId = channelId;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }

        public void setNewsItemBeans(List<NewsItemBean> newsItemBeans) {
            this.newsItemBeans = newsItemBeans;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(channelCode);
            dest.writeString(channelId);
            dest.writeString(channelName);
            // The news list is written typed, without class names, so the constructor must read it
            // with NewsItemBean.CREATOR; a null list comes back as null.
            dest.writeTypedList(newsItemBeans);
        }

        protected SyChannelBean(Parcel in) {
            // The three strings are read in written order before the list, which comes last
            // because it was written last.
            channelCode = in.readString();
            channelId = in.readString();
            channelName = in.readString();
            newsItemBeans = in.createTypedArrayList(NewsItemBean.CREATOR);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<SyChannelBean> CREATOR = new Creator<SyChannelBean>() {
            @Override
            public SyChannelBean createFromParcel(Parcel in) {
                return new SyChannelBean(in);
            }

            @Override
            public SyChannelBean[] newArray(int size) {
                return new SyChannelBean[size];
            }
        };
    }
}
