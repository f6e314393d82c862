/*
 * Describes a request for a channel's style card data. It combines channel and site identifiers, a
 * code, a pid, a JSON path, a version and three boolean options with the parent's parameters. Six
 * string fields reach the request map only when non-null. The version and the three booleans are
 * always sent as text. The Parcel form keeps one field order, storing each boolean as a byte, and
 * the protected constructor reads everything back in that order.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class NewsStyleCardParams extends BaseParam {

    private String channelCode;
    private String channelId;
    private String code;
    private String pid;
    private String siteCode;
    private String styleCardJsonPath;
    /**
     * Set through setVersion. Left unset it is 0 and is sent as "0".
     */
    private long version;
    /**
     * The three flags are read through their is-getters. Within this class they are assigned only
     * by the Parcel constructor, so a newly built instance sends all three as "false".
     */
    private boolean pullRefresh;
    private boolean useCache;
    private boolean useLocalSort;

    public NewsStyleCardParams() {
    }

    public String getChannelCode() {
        return channelCode;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getCode() {
        return code;
    }

    public String getPid() {
        return pid;
    }

    public String getSiteCode() {
        return siteCode;
    }

    public String getStyleCardJsonPath() {
        return styleCardJsonPath;
    }

    public void setStyleCardJsonPath(String styleCardJsonPath) {
        this.styleCardJsonPath = styleCardJsonPath;
    }

    public long getVersion() {
        return version;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public boolean isPullRefresh() {
        return pullRefresh;
    }

    public boolean isUseCache() {
        return useCache;
    }

    public boolean isUseLocalSort() {
        return useLocalSort;
    }

    @Override
    public HashMap<String, String> getMap() {
        // Parent entries are added first; any key below with the same name replaces the parent's
        // value.
        super.getMap();
        if (channelCode != null) {
            map.put("channelCode", channelCode);
        }
        if (channelId != null) {
            map.put("channelId", channelId);
        }
        if (code != null) {
            map.put("code", code);
        }
        if (pid != null) {
            map.put("pid", pid);
        }
        if (siteCode != null) {
            map.put("siteCode", siteCode);
        }
        if (styleCardJsonPath != null) {
            map.put("styleCardJsonPath", styleCardJsonPath);
        }
        // These four are always in the map. With defaults the request carries version="0",
        // pullRefresh="false", useCache="false" and useLocalSort="false".
        map.put("version", String.valueOf(version));
        map.put("pullRefresh", String.valueOf(pullRefresh));
        map.put("useCache", String.valueOf(useCache));
        map.put("useLocalSort", String.valueOf(useLocalSort));
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(channelCode);
        dest.writeString(channelId);
        dest.writeString(code);
        dest.writeString(pid);
        dest.writeString(siteCode);
        dest.writeString(styleCardJsonPath);
        dest.writeLong(version);
        // Each flag becomes byte 1 or 0, read back with != 0. The three bytes must keep this order
        // on both sides, or the flags swap silently.
        dest.writeByte(pullRefresh ? (byte) 1 : (byte) 0);
        dest.writeByte(useCache ? (byte) 1 : (byte) 0);
        dest.writeByte(useLocalSort ? (byte) 1 : (byte) 0);
    }

    /**
     * Mirrors writeToParcel: parent, six strings, the long, then the three flag bytes.
     */
    protected NewsStyleCardParams(Parcel in) {
        super(in);
        channelCode = in.readString();
        channelId = in.readString();
        code = in.readString();
        pid = in.readString();
        siteCode = in.readString();
        styleCardJsonPath = in.readString();
        version = in.readLong();
        pullRefresh = in.readByte() != 0;
        useCache = in.readByte() != 0;
        useLocalSort = in.readByte() != 0;
    }

    public static final Creator<NewsStyleCardParams> CREATOR = new Creator<NewsStyleCardParams>() {
        @Override
        public NewsStyleCardParams createFromParcel(Parcel in) {
            return new NewsStyleCardParams(in);
        }

        @Override
        public NewsStyleCardParams[] newArray(int size) {
            return new NewsStyleCardParams[size];
        }
    };
}
