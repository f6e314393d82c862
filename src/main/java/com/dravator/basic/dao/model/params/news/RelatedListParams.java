/*
 * Builds the parameters for a related-content recommendation request, usually derived from a
 * GetRelatedRecomListParams. The constructor copies three values: the current user ID, a content
 * ID taken from that object's appVersion3 field, and its pageSize as the item count. getMap adds
 * these to the shared map before calling super.getMap(), and it returns whatever that base call
 * returns.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.appConfig.UserCache;
import com.dravator.basic.dao.model.params.RecommendPublicCloudParam;
import com.dravator.module_uar.bean.param.GetRelatedRecomListParams;

import java.util.HashMap;

public class RelatedListParams extends RecommendPublicCloudParam {

    private String userId;
    private String contentId;
    private int itemNumber;
    /**
     * userId is captured here, once; a later login or logout does not change the stored value,
     * only whether it is sent.
     */
    public RelatedListParams(com.dravator.module_uar.bean.param.GetRelatedRecomListParams getRelatedRecomListParams) {
        userId = UserCache.getInstance().getUserId();
        contentId = getRelatedRecomListParams.appVersion3;
        itemNumber = getRelatedRecomListParams.pageSize;
    }

    public String getContentId() {
        return contentId;
    }

    public int getItemNumber() {
        return itemNumber;
    }

    @Override
    public HashMap<String, String> getMap() {
        // userId is sent only while UserCache reports a logged-in user at the moment getMap runs,
        // even if an ID was stored at construction.
        if (UserCache.getInstance().isLogin()) {
            map.put("userId", userId);
        }
        map.put("contentId", contentId);
        map.put("itemNumber", String.valueOf(itemNumber));
        // Own entries go in first and the base class runs last, so its returned map is what
        // callers receive.
        return super.getMap();
    }

    public String getUserId() {
        return userId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setItemNumber(int itemNumber) {
        this.itemNumber = itemNumber;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(userId);
        dest.writeString(contentId);
        dest.writeInt(itemNumber);
    }

    public RelatedListParams() {
    }

    public RelatedListParams(android.os.Parcel in) {
        // Reads in the order written: base fields, userId, contentId, itemNumber.
        super(in);
        userId = in.readString();
        contentId = in.readString();
        itemNumber = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public static final Parcelable.Creator<RelatedListParams> CREATOR = new Parcelable.Creator<RelatedListParams>() {
        @Override
        public RelatedListParams createFromParcel(Parcel source) {
            return new RelatedListParams(source);
        }

        @Override
        public RelatedListParams[] newArray(int size) {
            return new RelatedListParams[size];
        }
    };
}
