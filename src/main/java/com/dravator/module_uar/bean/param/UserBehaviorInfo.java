/*
 * Parcelable record of one user action. It holds the base UarBaseParams fields, then user, device,
 * session, version and channel strings, a nested PageInfoBean and browse-action object, the news
 * id, a dwell time and a referer. writeToParcel calls super first, and CREATOR relies on the
 * Parcel constructor to read the base fields first. Both then walk the ten own fields in one
 * order. ActType lists the kinds of action.
 */
package com.dravator.module_uar.bean.param;

import android.os.Parcel;

public class UserBehaviorInfo extends UarBaseParams {

    public enum ActType {
        /** 登录*/ login,
        /** 退出登录*/ logout,
        /** 浏览页面新闻事件*/ browse,
        /** 搜索事件*/ search,
        /** 上报不感兴趣的事件*/ disinterest,
        /** 关注*/ focus,
        /** 取消关注*/disFocus
    }


    public String userId;
    public String deviceId;
    public String sessionId;
    public String appVersion6;
    /**
     * 频道号
     */
    public String channelId;
    public PageInfoBean pageInfo;
    public BrowseActionBean browseAction;
    /**
     * 新闻id
     */
    public String newsId;
    /**
     * 驻留时间
     */
    public int dwellTime;
    /**
     * 来源
     */
    public String referer;





    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.userId);
        dest.writeString(this.deviceId);
        dest.writeString(this.sessionId);
        dest.writeString(this.appVersion6);
        dest.writeString(this.channelId);
        dest.writeParcelable(this.pageInfo, flags);
        // Both nested objects are written with their class names, and readParcelable rebuilds them
        // with the class loaders of PageInfoBean and BrowseActionBean.
        dest.writeParcelable(this.browseAction, flags);
        dest.writeString(this.newsId);
        // dwellTime is the only int, written between newsId and referer, and it must be read at
        // that same point.
        dest.writeInt(this.dwellTime);
        dest.writeString(this.referer);
    }

    @Override
    public final int describeContents() {
        return 0;
    }


    /**
     * Only the base fields are read here; CREATOR fills the rest in writeToParcel order.
     */
    public UserBehaviorInfo(Parcel in) {
        super(in);
    }

    public static final Creator<UserBehaviorInfo> CREATOR = new Creator<UserBehaviorInfo>() {
        @Override
        public UserBehaviorInfo createFromParcel(Parcel source) {
            UserBehaviorInfo info = new UserBehaviorInfo(source);
            info.userId = source.readString();
            info.deviceId = source.readString();
            info.sessionId = source.readString();
            info.appVersion6 = source.readString();
            info.channelId = source.readString();
            info.pageInfo = source.readParcelable(PageInfoBean.class.getClassLoader());
            info.browseAction = source.readParcelable(BrowseActionBean.class.getClassLoader());
            info.newsId = source.readString();
            info.dwellTime = source.readInt();
            info.referer = source.readString();
            return info;
        }

        @Override
        public UserBehaviorInfo[] newArray(int size) {
            return new UserBehaviorInfo[size];
        }
    };
}
