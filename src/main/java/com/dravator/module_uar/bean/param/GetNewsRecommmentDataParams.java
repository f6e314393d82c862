/*
 * Request for recommended news, parcelled after the UarBaseParams fields. It identifies the app,
 * user, channel, article and device, and lists articles to exclude. It also sets paging, refresh,
 * the recommendation count and whether pinned articles are included. The nested ExcludeIdsBean is
 * parcelled element by element inside the exclusion list.
 */
package com.dravator.module_uar.bean.param;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GetNewsRecommmentDataParams extends UarBaseParams {

    public String appId;// appId
    public String userId;// 用户id
    public String channelId;// 频道id
    public String articleId;// 文章id
    public String deviceId;// 设备id
    public String requestId2;// 请求id？
    /**
     * Written with writeTypedList, so each element goes through ExcludeIdsBean.writeToParcel; a
     * null list is read back as null.
     */
    public List<ExcludeIdsBean> excludeIds;//全部屏蔽id
    public int pageNum;// 页码
    public boolean refresh ;
    public int pageSize;// 页长
    public int recommendCount;// 上游推荐文章默认数量，推荐方不固定该字段，只针对第三方物料信息
    public boolean includeTop;// 是否需要置顶文章

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.appId);
        dest.writeString(this.userId);
        dest.writeString(this.channelId);
        dest.writeString(this.articleId);
        dest.writeString(this.deviceId);
        dest.writeString(this.requestId2);
        dest.writeTypedList(this.excludeIds);
        dest.writeInt(this.pageNum);
        // Booleans are stored as one byte, 1 for true and 0 for false, and reading treats any
        // nonzero byte as true.
        dest.writeByte(this.refresh ? (byte) 1 : (byte) 0);
        dest.writeInt(this.pageSize);
        dest.writeInt(this.recommendCount);
        dest.writeByte(this.includeTop ? (byte) 1 : (byte) 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public GetNewsRecommmentDataParams(Parcel in) {
        super(in);
    }

    public static final Creator<GetNewsRecommmentDataParams> CREATOR = new Creator<GetNewsRecommmentDataParams>() {
        @Override
        public GetNewsRecommmentDataParams createFromParcel(Parcel in) {
            // Reads follow the write order exactly, including the two byte-coded booleans: refresh
            // right after pageNum, and includeTop last.
            GetNewsRecommmentDataParams getNewsRecommmentDataParams = new GetNewsRecommmentDataParams(in);
            getNewsRecommmentDataParams.appId = in.readString();
            getNewsRecommmentDataParams.userId = in.readString();
            getNewsRecommmentDataParams.channelId = in.readString();
            getNewsRecommmentDataParams.articleId = in.readString();
            getNewsRecommmentDataParams.deviceId = in.readString();
            getNewsRecommmentDataParams.requestId2 = in.readString();
            // createTypedArrayList rebuilds each excluded item into a new ArrayList through
            // ExcludeIdsBean.CREATOR.
            getNewsRecommmentDataParams.excludeIds =  in.createTypedArrayList(ExcludeIdsBean.CREATOR);
            getNewsRecommmentDataParams.pageNum = in.readInt();
            getNewsRecommmentDataParams.refresh = in.readByte() != 0;
            getNewsRecommmentDataParams.pageSize = in.readInt();
            getNewsRecommmentDataParams.recommendCount = in.readInt();
            getNewsRecommmentDataParams.includeTop = in.readByte() != 0;
            return getNewsRecommmentDataParams;
        }

        @Override
        public GetNewsRecommmentDataParams[] newArray(int size) {
            return new GetNewsRecommmentDataParams[size];
        }
    };


    /**
     * articleId : String
     * mediaId : String
     * sourceId : String
     */


    public  static class ExcludeIdsBean  implements Parcelable{
        /**
         * One article to exclude, identified by article, media and source id. All three may be
         * null and are parcelled in declaration order.
         */
        public String articleId;//文章id
        public String mediaId;// 媒体号id
        public String sourceId;// 文章来源id

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.articleId);
            dest.writeString(this.mediaId);
            dest.writeString(this.sourceId);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ExcludeIdsBean> CREATOR = new Creator<ExcludeIdsBean>() {
            @Override
            public ExcludeIdsBean createFromParcel(Parcel in) {
                // Built with the implicit no-argument constructor, then filled in the order
                // writeToParcel wrote the three ids.
                ExcludeIdsBean excludeIdsBean= new ExcludeIdsBean();
                excludeIdsBean.articleId = in.readString();
                excludeIdsBean.mediaId = in.readString();
                excludeIdsBean.sourceId = in.readString();
                return excludeIdsBean;
            }

            @Override
            public ExcludeIdsBean[] newArray(int size) {
                return new ExcludeIdsBean[size];
            }
        };
    }
}
