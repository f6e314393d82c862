/*
 * Query for a page of labels of a given type for a user, app and channel, parcelled after the
 * UarBaseParams fields.
 */
package com.dravator.module_uar.bean.param;

import android.os.Parcel;

public class GetLabelListParams  extends UarBaseParams {

    public String appId;//应用编码，填写sc平台上注册的应用标识
    public String userId;//用户id
    public String labelType;//0ampm上传，1是我关注的，2是我的垂直（她汇），不填，默认是我关注的。
    public String channelId;//关联频道id
    public int pageNum;
    public int pageSize;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.appId);
        // Parcel order is appId, channelId, labelType, userId, which differs from the field
        // declaration order. createFromParcel follows this same order, so any change must be made
        // in both places.
        dest.writeString(this.channelId);
        dest.writeString(this.labelType);
        dest.writeString(this.userId);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public GetLabelListParams(Parcel in) {
        super(in);
    }

    public static final Creator<GetLabelListParams> CREATOR = new Creator<GetLabelListParams>() {
        @Override
        public GetLabelListParams createFromParcel(Parcel in) {
            // The constructor reads the base part, then the four strings and the two paging ints
            // follow in the order written above.
            GetLabelListParams getLabelListParams = new GetLabelListParams(in);
            getLabelListParams.appId = in.readString();
            getLabelListParams.channelId = in.readString();
            getLabelListParams.labelType = in.readString();
            getLabelListParams.userId = in.readString();
            getLabelListParams.pageNum = in.readInt();
            getLabelListParams.pageSize = in.readInt();
            return getLabelListParams;
        }

        @Override
        public GetLabelListParams[] newArray(int size) {
            return new GetLabelListParams[size];
        }
    };
}
