/*
 * Carries the parameters for a paged recommendation request. These cover platform, device,
 * channel, position, page and size, reload flags and a list of items to exclude. getMap writes
 * every field into the shared map first and fixes the inherited versionName and salt; only then
 * does it call super.getMap(), so the base class runs with those values already set. The nested
 * ExcludeIdsBean describes one excluded item and is parcelled as a typed list inside the outer
 * object. Fields are written to and read from a Parcel in one fixed order that differs from their
 * declaration order.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.dravator.basic.dao.model.params.RecommendPublicCloudParam;

import java.util.HashMap;
import java.util.List;

public class GetNewsRecommmentDataParams extends RecommendPublicCloudParam {
    public String platformId;//平台ID

    public String devId;//终端ID

    public String channelName;
    public String recPosId;
    private int pageNumber;//页数

    public int itemNumber;//每页条数

    public boolean isReload;//是否刷新

    public int reloadType;//刷新类型

     public boolean isCard;


    /**
     * Sent as a single JSON array string rather than as separate keys; the list may be null.
     */
    public List<ExcludeIdsBean> excludeIds;
 //要排除的id列表


    public String getChannelName() {
        return channelName;
    }

    public String getDevId() {
        return devId;
    }

    public List<ExcludeIdsBean> getExcludeIds() {
        return excludeIds;
    }

    public int getItemNumber() {
        return itemNumber;
    }

    @Override
    public HashMap<String, String> getMap() {
        // Strings are put without null checks, so unset fields are stored with null values, and
        // all entries go in before super.getMap() runs.
        map.put("platformId",platformId);
        map.put("devId",devId);
        map.put("channelName",channelName);
        // Numbers and flags become text through String.valueOf; for example, pageNumber 3 becomes
        // "3" and isReload true becomes "true".
        map.put("pageNumber",String.valueOf(pageNumber));
        map.put("reloadType",String.valueOf(reloadType));
        map.put("isReload", String.valueOf(isReload));
        map.put("isCard", String.valueOf(isCard));
        map.put("itemNumber", String.valueOf(itemNumber));
        // Gson turns the list into a JSON array of objects holding each bean's non-null
        // platformId, appId and contentId; a null list becomes the text "null".
        map.put("excludeIds", new Gson().toJson(excludeIds));
        map.put("recPosId", recPosId);
        // Assigned on every call and before super.getMap(), so these inherited fields hold this
        // value whenever the base class builds its part.
        versionName = "2.1.0";
        salt ="";
        super.getMap();
        return map;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public String getPlatformId() {
        return platformId;
    }

    public String getRecPosId() {
        return recPosId;
    }

    public int getReloadType() {
        return reloadType;
    }

    public boolean isCard() {
        return isCard;
    }

    public boolean isReload() {
        return isReload;
    }

    @Override
    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setCard(boolean card) {
        isCard = card;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setExcludeIds(List<ExcludeIdsBean> excludeIds) {
        this.excludeIds = excludeIds;
    }

    public void setItemNumber(int itemNumber) {
        this.itemNumber = itemNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    public void setRecPosId(String recPosId) {
        this.recPosId = recPosId;
    }

    public void setReload(boolean reload) {
        isReload = reload;
    }

    public void setReloadType(int reloadType) {
        this.reloadType = reloadType;
    }

    /**
     * One item to leave out of the recommendations, identified by platform, app and content ID,
     * and parcelled in the order platformId, appId, contentId.
     */
    public static class ExcludeIdsBean implements Parcelable {

        public String platformId;

        public String getAppId() {
            return appId;
        }

        public String getContentId() {
            return contentId;
        }

        public String getPlatformId() {
            return platformId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setContentId(String contentId) {
            this.contentId = contentId;
        }

        public void setPlatformId(String platformId) {
            this.platformId = platformId;
        }

        public String appId;
        public String contentId;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.platformId);
            dest.writeString(this.appId);
            dest.writeString(this.contentId);
        }

        public ExcludeIdsBean() {
        }

        public ExcludeIdsBean(Parcel in) {
            this.platformId = in.readString();
            this.appId = in.readString();
            this.contentId = in.readString();
        }

        public static final Parcelable.Creator<ExcludeIdsBean> CREATOR = new Parcelable.Creator<ExcludeIdsBean>() {
            @Override
            public ExcludeIdsBean createFromParcel(Parcel source) {
                return new ExcludeIdsBean(source);
            }

            @Override
            public ExcludeIdsBean[] newArray(int size) {
                return new ExcludeIdsBean[size];
            }
        };
    }

    @Override
    public String getAppId() {
        return appId;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(platformId);
        dest.writeString(devId);
        dest.writeString(recPosId);
        dest.writeString(channelName);
        dest.writeTypedList(excludeIds);
        dest.writeInt(itemNumber);
        // Booleans go in as one byte, 1 or 0, and are read back as true for any non-zero byte.
        dest.writeByte(isReload ? (byte) 1 : (byte) 0);
        dest.writeInt(reloadType);
        dest.writeByte(isCard ? (byte) 1 : (byte) 0);
        dest.writeInt(pageNumber);
        dest.writeString(appId);
    }

    public GetNewsRecommmentDataParams() {
    }

    public GetNewsRecommmentDataParams(Parcel in) {
        super(in);
        this.platformId = in.readString();
        this.devId = in.readString();
        this.recPosId = in.readString();
        this.channelName = in.readString();
        // Uses ExcludeIdsBean.CREATOR to rebuild each element that writeTypedList wrote.
        this.excludeIds = in.createTypedArrayList(ExcludeIdsBean.CREATOR);
        this.itemNumber = in.readInt();
        this.isReload = in.readByte() != 0;
        this.reloadType = in.readInt();
        this.isCard = in.readByte() != 0;
        this.pageNumber = in.readInt();
        this.appId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<GetNewsRecommmentDataParams> CREATOR = new Parcelable.Creator<GetNewsRecommmentDataParams>() {
        @Override
        public GetNewsRecommmentDataParams createFromParcel(Parcel source) {
            return new GetNewsRecommmentDataParams(source);
        }

        @Override
        public GetNewsRecommmentDataParams[] newArray(int size) {
            return new GetNewsRecommmentDataParams[size];
        }
    };
}
