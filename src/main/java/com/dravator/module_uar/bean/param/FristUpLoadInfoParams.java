/*
 * Holds the descriptive details that go with a media file upload and parcels them after the
 * UarBaseParams fields. These are title, summary, media id, cover and file URLs, file type,
 * location, contact and category.
 */
package com.dravator.module_uar.bean.param;

import android.os.Parcel;

/**
 * 文件上传相关接口需要的基本信息
 */
public class FristUpLoadInfoParams extends UarBaseParams  {
    public String title;//文件标题
    public String content;//文件摘要
    public String mediaId;//媒体id
    public String coverUrl;//文件封面图地址
    public String fileUrl;//文件播放地址
    /**
     * Stored as text, so a check must compare "3" or "2" with equals rather than numerically.
     */
    public String fileType;//文件类型（视频文件、音频文件）,3表示是视频，2表示是音频
    public String location;//文件所在位置
    public String contact;//文件联系方式
    public String categoryId;//分类id

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest,flags);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.mediaId);
        dest.writeString(this.coverUrl);
        dest.writeString(this.fileUrl);
        dest.writeString(this.fileType);
        dest.writeString(this.location);
        dest.writeString(this.contact);
        dest.writeString(this.categoryId);
    }

    @Override
    public int describeContents() {
        return 0;
    }
    /**
     * No-argument constructor for building fresh upload details in code; CREATOR uses the Parcel
     * constructor instead.
     */
    public FristUpLoadInfoParams() {

    }

    public FristUpLoadInfoParams(Parcel in) {
        super(in );
    }

    public static final Creator<FristUpLoadInfoParams> CREATOR = new Creator<FristUpLoadInfoParams>() {
        @Override
        public FristUpLoadInfoParams createFromParcel(Parcel in) {
            // The constructor reads the base part, and the nine strings follow in the order
            // writeToParcel wrote them. A new field must be added at the same position in both
            // places.
            FristUpLoadInfoParams fristUpLoadInfoParams = new FristUpLoadInfoParams(in);
            fristUpLoadInfoParams.title = in.readString();
            fristUpLoadInfoParams.content = in.readString();
            fristUpLoadInfoParams.mediaId = in.readString();
            fristUpLoadInfoParams.coverUrl = in.readString();
            fristUpLoadInfoParams.fileUrl = in.readString();
            fristUpLoadInfoParams.fileType = in.readString();
            fristUpLoadInfoParams.location = in.readString();
            fristUpLoadInfoParams.contact = in.readString();
            fristUpLoadInfoParams.categoryId = in.readString();
            return fristUpLoadInfoParams;
        }

        @Override
        public FristUpLoadInfoParams[] newArray(int size) {
            return new FristUpLoadInfoParams[size];
        }
    };
}
