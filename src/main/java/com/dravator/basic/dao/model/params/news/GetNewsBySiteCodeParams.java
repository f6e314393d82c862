package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseListParam;
import java.util.HashMap;

/**
 * Prepares the parameters for fetching news of a site and channel on top of the parent's list
 * parameters. Strings go into the request map only when set. requestStickyNews and
 * currentTimeMillis are always sent as text. In a Parcel the boolean is stored as a single byte,
 * and every field is written and read in the same order after the parent's data.
 */
public class GetNewsBySiteCodeParams extends BaseListParam {

    private String channelCode;
    private String siteCode;
    /**
     * Read through isRequestStickyNews. getMap sends it as "true" or "false".
     */
    private boolean requestStickyNews;
    private String apiSign;
    private long currentTimeMillis;
    private String siteId;

    public GetNewsBySiteCodeParams() {
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getSiteCode() {
        return siteCode;
    }

    public void setSiteCode(String siteCode) {
        this.siteCode = siteCode;
    }

    public boolean isRequestStickyNews() {
        return requestStickyNews;
    }

    public void setApiSign(String apiSign) {
        this.apiSign = apiSign;
    }

    public void setCurrentTimeMillis(long currentTimeMillis) {
        this.currentTimeMillis = currentTimeMillis;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    @Override
    public HashMap<String, String> getMap() {
        // Parent entries come first; same-named keys put here replace them.
        super.getMap();
        if (channelCode != null) {
            map.put("channelCode", channelCode);
        }
        if (siteCode != null) {
            map.put("siteCode", siteCode);
        }
        // Always included, so an instance whose flag is false still sends
        // requestStickyNews="false".
        map.put("requestStickyNews", String.valueOf(requestStickyNews));
        if (apiSign != null) {
            map.put("apiSign", apiSign);
        }
        // Always included as decimal text, "0" when the setter was never called.
        map.put("currentTimeMillis", String.valueOf(currentTimeMillis));
        if (siteId != null) {
            map.put("siteId", siteId);
        }
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(channelCode);
        dest.writeString(siteCode);
        // The boolean becomes byte 1 or 0. The constructor reads it with != 0, so any nonzero byte
        // would come back as true.
        dest.writeByte(requestStickyNews ? (byte) 1 : (byte) 0);
        dest.writeString(apiSign);
        dest.writeLong(currentTimeMillis);
        dest.writeString(siteId);
    }

    /**
     * Reads in write order: parent, two strings, the flag byte, a string, the long, and a final
     * string.
     */
    protected GetNewsBySiteCodeParams(Parcel in) {
        super(in);
        channelCode = in.readString();
        siteCode = in.readString();
        requestStickyNews = in.readByte() != 0;
        apiSign = in.readString();
        currentTimeMillis = in.readLong();
        siteId = in.readString();
    }

    public static final Creator<GetNewsBySiteCodeParams> CREATOR = new Creator<GetNewsBySiteCodeParams>() {
        @Override
        public GetNewsBySiteCodeParams createFromParcel(Parcel in) {
            return new GetNewsBySiteCodeParams(in);
        }

        @Override
        public GetNewsBySiteCodeParams[] newArray(int size) {
            return new GetNewsBySiteCodeParams[size];
        }
    };
}
