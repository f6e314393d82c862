/*
 * Builds the request parameters for a content search. The search is filtered by channel IDs and a
 * date range and sits on top of the paging fields of BaseListParam. getMap lets the base class
 * fill the shared map first. It then adds each of the three filters only when that filter is
 * non-empty, so unset filters are left out of the request. The same three strings travel through a
 * Parcel after the base fields, in the order channelIds, startDate, endDate.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.basic.dao.model.params.BaseListParam;

import java.util.HashMap;

public class GetContentSearchV2Params extends com.dravator.basic.dao.model.params.BaseListParam implements Parcelable {
    private String startDate;//开始时间
    private String endDate;//结束时间
    public String channelIds;//栏目id列表

    public String getChannelIds() {
        return channelIds;
    }

    public String getEndDate() {
        return endDate;
    }

    @Override
    public HashMap<String, String> getMap() {
        // super.getMap() is called only for its effect on the inherited map; its return value is
        // ignored, and this method returns that same map with the filters added.
        super.getMap();

        // TextUtils.isEmpty treats null and zero-length strings alike, so either one skips the key
        // instead of sending it with no value.
        if (!TextUtils.isEmpty(channelIds)) {
            map.put("channelIds", channelIds);//栏目id列表
        }

        if (!TextUtils.isEmpty(startDate)) {
            map.put("startDate", startDate);//开始时间
        }

        if (!TextUtils.isEmpty(endDate)) {
            map.put("endDate", endDate);//结束时间
        }

        return map;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setChannelIds(String channelIds) {
        this.channelIds = channelIds;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields are written first, and the Parcel constructor reads them back through
        // super(in) before these three, so both methods must keep the same order.
        super.writeToParcel(dest, flags);
        dest.writeString(channelIds);
        dest.writeString(startDate);
        dest.writeString(endDate);
    }


    public GetContentSearchV2Params(Parcel in) {
        super(in);
        channelIds = in.readString();
        startDate = in.readString();
        endDate = in.readString();
    }

    public GetContentSearchV2Params() {

    }

    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Rebuilds instances through the Parcel constructor, so the read order there decides what each
     * field receives.
     */
    public static final Creator<GetContentSearchV2Params> CREATOR = new Creator<GetContentSearchV2Params>() {
        @Override
        public GetContentSearchV2Params createFromParcel(Parcel source) {
            return new GetContentSearchV2Params(source);
        }

        @Override
        public GetContentSearchV2Params[] newArray(int size) {
            return new GetContentSearchV2Params[size];
        }
    };
}
