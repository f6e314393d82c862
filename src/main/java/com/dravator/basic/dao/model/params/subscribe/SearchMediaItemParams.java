/*
 * Builds a paged search request from nine optional string filters: channel fields, a code, a
 * color, a keyword, a search type and a date range. Callers set the filters they need. getMap then
 * adds each non-null one, under a key equal to its field name, on top of BaseListParam's entries,
 * so unset filters are absent. writeToParcel and the Parcel constructor move all nine strings,
 * null or not, in one fixed order after the superclass data.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseListParam;
import java.util.HashMap;

public class SearchMediaItemParams extends BaseListParam {

    private String channelId;
    private String channelCode;
    private String channelSource;
    private String code;
    private String color;
    /**
     * Dates are kept as plain strings and sent unchanged, so the caller sets their format, not
     * this class.
     */
    private String endDate;
    private String keyword;
    private String searchType;
    private String startDate;

    public SearchMediaItemParams() {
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

    public void setCode(String code) {
        this.code = code;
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

    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    @Override
    public HashMap<String, String> getMap() {
        // Superclass entries go in first, and each filter below adds its key only when set. A
        // search with only a keyword yields the parent's entries plus "keyword".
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
        if (code != null) {
            map.put("code", code);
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
        if (searchType != null) {
            map.put("searchType", searchType);
        }
        if (startDate != null) {
            map.put("startDate", startDate);
        }
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nine writes that the Parcel constructor mirrors one for one; inserting a field in only
        // one place shifts every later string into the wrong field.
        super.writeToParcel(dest, flags);
        dest.writeString(channelId);
        dest.writeString(channelCode);
        dest.writeString(channelSource);
        dest.writeString(code);
        dest.writeString(color);
        dest.writeString(endDate);
        dest.writeString(keyword);
        dest.writeString(searchType);
        dest.writeString(startDate);
    }

    protected SearchMediaItemParams(Parcel in) {
        super(in);
        // These reads start after the superclass part, which super(in) must consume first.
        channelId = in.readString();
        channelCode = in.readString();
        channelSource = in.readString();
        code = in.readString();
        color = in.readString();
        endDate = in.readString();
        keyword = in.readString();
        searchType = in.readString();
        startDate = in.readString();
    }

    public static final Creator<SearchMediaItemParams> CREATOR = new Creator<SearchMediaItemParams>() {
        @Override
        public SearchMediaItemParams createFromParcel(Parcel in) {
            return new SearchMediaItemParams(in);
        }

        @Override
        public SearchMediaItemParams[] newArray(int size) {
            return new SearchMediaItemParams[size];
        }
    };
}
