/*
 * Holds one article-browsing event (session, page, article, position, address, duration, remark
 * and tags) and copies it through an Android Parcel field by field. writeToParcel and CREATOR must
 * handle the fields in the same order, because a Parcel is read back sequentially. The nested enum
 * names article actions, from opening and closing to marking as not of interest.
 */
package com.dravator.module_uar.bean.param;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BrowseActionBean implements Parcelable  {
    /**
     * sessionId : String
     * pageInfo : {"page":"String","channelId":"String","module":"String"}
     * articleId : String
     * latitude : 54.6178
     * longitude : 2.0596
     * address : String
     * duration : 0
     * reMark : String
     * tags : ["String"]
     */

    public String sessionId;//会话标识
    public PageInfoBean pageInfo;//页面信息
    public String articleId;//文章id
    public double latitude;//纬度
    public double longitude;//经度
    public String address;//具体地址
    public int duration;//持续时间 s，页面关闭时带
    public String remark;//扩展字段
    /**
     * Raw list, written with writeStringList and read back as an ArrayList of String, so it should
     * hold only strings.
     */
    public List tags;//tags

    public BrowseActionBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sessionId);
        // pageInfo is written as a nested Parcelable and read back with PageInfoBean's class
        // loader; a null value is written and read back as null.
        dest.writeParcelable(pageInfo, flags);
        dest.writeString(articleId);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(address);
        dest.writeInt(duration);
        dest.writeString(remark);
        dest.writeStringList(tags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BrowseActionBean> CREATOR = new Creator<BrowseActionBean>() {
        @Override
        public BrowseActionBean createFromParcel(Parcel in) {
            // Rebuilt through the no-argument constructor, reading fields in exactly the order
            // writeToParcel wrote them. Swapping two reads of the same type would silently
            // exchange their values, for example latitude and longitude.
            BrowseActionBean browseActionBean = new BrowseActionBean();
            browseActionBean.sessionId = in.readString();
            browseActionBean.pageInfo = in.readParcelable(PageInfoBean.class.getClassLoader());
            browseActionBean.articleId = in.readString();
            browseActionBean.latitude = in.readDouble();
            browseActionBean.longitude = in.readDouble();
            browseActionBean.address = in.readString();
            browseActionBean.duration = in.readInt();
            browseActionBean.remark = in.readString();
            // createStringArrayList returns a new ArrayList, or null if tags was null when
            // written.
            browseActionBean.tags = in.createStringArrayList();
            return browseActionBean;
        }

        @Override
        public BrowseActionBean[] newArray(int size) {
            return new BrowseActionBean[size];
        }
    };

    public enum BrowseActType{
        open,//打开文章
        close,//关闭文章
        mark,//收藏
        share,//分享
        score,//评分
        like,//点赞 （文章）
        dislike,//踩（文章）
        comment,//评论（文章）
        disinterest;//不感兴趣

    }


}
