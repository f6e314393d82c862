/*
 * Parcelable description of a page: identifiers, URLs, type, title, an extra string, paging
 * numbers, and enter and leave times. writeToParcel and CREATOR handle the thirteen fields in one
 * fixed order, eleven strings and two ints, so a change to one side must be mirrored on the other.
 * It is outside the UarBaseParams hierarchy and is nested inside UserBehaviorInfo.
 */
package com.dravator.module_uar.bean.param;

import android.os.Parcel;
import android.os.Parcelable;

public class PageInfoBean implements Parcelable {
    public String pageId;
    public String pageName;
    public String pageUrl;
    public String referUrl;
    public String sourceId;
    public String columnId;
    /**
     * 页面类型
     */
    public String pageType;

    /**
     * 标题
     */
    public String pageTitle;


    public String pageExtra;

    /**
     * 页码
     */
    public int pageNumber;

    public int pageSize;


    /**
     * 进入时间
     */
    public String enterTime;


    /**
     * 离开时间
     */
    public String leaveTime;

    /**
     * Sets only the type; all other fields stay null or 0.
     */
    public PageInfoBean(String pageType) {
        this.pageType = pageType;
    }

    public PageInfoBean() {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.pageId);
        dest.writeString(this.pageName);
        dest.writeString(this.pageUrl);
        dest.writeString(this.referUrl);
        dest.writeString(this.sourceId);
        dest.writeString(this.columnId);
        dest.writeString(this.pageType);
        dest.writeString(this.pageTitle);
        dest.writeString(this.pageExtra);
        // The two ints sit between pageExtra and enterTime. Reading them anywhere else in the
        // sequence would shift every later string.
        dest.writeInt(this.pageNumber);
        dest.writeInt(this.pageSize);
        dest.writeString(this.enterTime);
        dest.writeString(this.leaveTime);
    }

    public static final Creator<PageInfoBean> CREATOR = new Creator<PageInfoBean>() {
        @Override
        public PageInfoBean createFromParcel(Parcel source) {
            // Uses the empty constructor, so pageType is taken from the parcel rather than from a
            // constructor argument.
            PageInfoBean bean = new PageInfoBean();
            bean.pageId = source.readString();
            bean.pageName = source.readString();
            bean.pageUrl = source.readString();
            bean.referUrl = source.readString();
            bean.sourceId = source.readString();
            bean.columnId = source.readString();
            bean.pageType = source.readString();
            bean.pageTitle = source.readString();
            bean.pageExtra = source.readString();
            bean.pageNumber = source.readInt();
            bean.pageSize = source.readInt();
            bean.enterTime = source.readString();
            bean.leaveTime = source.readString();
            return bean;
        }

        @Override
        public PageInfoBean[] newArray(int size) {
            return new PageInfoBean[size];
        }
    };
}
