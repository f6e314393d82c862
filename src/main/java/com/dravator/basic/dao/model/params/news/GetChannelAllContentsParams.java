/*
 * Builds the parameters for a paged content query on a channel, adding channel identifiers, a
 * color, a date range, a keyword and a search type to the parent's list parameters. String fields
 * go into the request map only when set. searchType is always sent, because an int has no unset
 * state. The same eight fields travel through a Parcel in one fixed order after the parent's data,
 * and the protected constructor reads them back in that order.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseListParam;
import java.util.HashMap;

public class GetChannelAllContentsParams extends BaseListParam {

    private String channelId;
    private String channelCode;
    private String channelSource;
    private String color;
    private String endDate;
    private String keyword;
    /**
     * Defaults to 0 when setSearchType is never called, and that 0 is still sent.
     */
    private int searchType;
    private String startDate;

    public GetChannelAllContentsParams() {
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setChannelSource(String channelSource) {
        this.channelSource = channelSource;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    @Override
    public HashMap<String, String> getMap() {
        // Parent entries come first. Keys added below overwrite any parent key with the same name.
        super.getMap();
        if (channelId != null) {
            map.put("channelId", channelId);
        }
        if (channelCode != null) {
            map.put("channelCode", channelCode);
        }
        if (channelSource != null) {
            map.put("channelSource", channelSource);
        }
        if (color != null) {
            map.put("color", color);
        }
        if (endDate != null) {
            map.put("endDate", endDate);
        }
        if (keyword != null) {
            map.put("keyword", keyword);
        }
        // Sent even when unset. Without a call to setSearchType the map gets searchType="0"; after
        // setSearchType(2) it gets "2".
        map.put("searchType", String.valueOf(searchType));
        if (startDate != null) {
            map.put("startDate", startDate);
        }
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(channelId);
        dest.writeString(channelCode);
        dest.writeString(channelSource);
        dest.writeString(color);
        dest.writeString(endDate);
        dest.writeString(keyword);
        // Written as an int between keyword and startDate. The reader must call readInt at this
        // same point, or startDate and every later read would shift.
        dest.writeInt(searchType);
        dest.writeString(startDate);
    }

    /**
     * Restores the parent's part first, then the eight fields in the order writeToParcel used: six
     * strings, the int, then the last string.
     */
    protected GetChannelAllContentsParams(Parcel in) {
        super(in);
        channelId = in.readString();
        channelCode = in.readString();
        channelSource = in.readString();
        color = in.readString();
        endDate = in.readString();
        keyword = in.readString();
        searchType = in.readInt();
        startDate = in.readString();
    }

    public static final Creator<GetChannelAllContentsParams> CREATOR = new Creator<GetChannelAllContentsParams>() {
        @Override
        public GetChannelAllContentsParams createFromParcel(Parcel in) {
            return new GetChannelAllContentsParams(in);
        }

        @Override
        public GetChannelAllContentsParams[] newArray(int size) {
            return new GetChannelAllContentsParams[size];
        }
    };
}
