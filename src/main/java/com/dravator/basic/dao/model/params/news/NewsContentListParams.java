/*
 * Holds the parameters for loading a channel's content list: channel id, a JSON path, a version,
 * two flags and a timestamp on top of the parent's list parameters. It can be copied through
 * clone. getMap sends the channel id and path only when set, while the numeric and boolean values
 * are always sent as text. writeToParcel and the protected constructor share one field order, with
 * each boolean stored as a byte.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseListParam;
import java.util.HashMap;

public class NewsContentListParams extends BaseListParam implements Cloneable {

    private String channelId;
    private String jsonPath;
    private long version;
    private boolean requestJson;
    private boolean requestStickyNews;
    private long currentTimeMillis;

    public NewsContentListParams() {
    }

    /**
     * Returns the result of super.clone(). If that throws CloneNotSupportedException, a fresh
     * instance with default values is returned instead of a copy of this one.
     */
    @Override
    public Object clone() {
        Object result;
        try {
            // If this call ends in Object.clone, the copy is shallow: reference fields point to
            // the same objects as in the original.
            result = super.clone();
        } catch (CloneNotSupportedException e) {
            result = new NewsContentListParams();
        }
        return result;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getJsonPath() {
        return jsonPath;
    }

    public void setJsonPath(String jsonPath) {
        this.jsonPath = jsonPath;
    }

    public long getVersion() {
        return version;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public boolean isRequestJson() {
        return requestJson;
    }

    public void setRequestJson(boolean requestJson) {
        this.requestJson = requestJson;
    }

    public boolean isRequestStickyNews() {
        return requestStickyNews;
    }

    public void setCurrentTimeMillis(long currentTimeMillis) {
        this.currentTimeMillis = currentTimeMillis;
    }

    @Override
    public HashMap<String, String> getMap() {
        // Parent entries first. The keys below overwrite any same-named parent keys.
        super.getMap();
        if (channelId != null) {
            map.put("channelId", channelId);
        }
        if (jsonPath != null) {
            map.put("jsonPath", jsonPath);
        }
        // These four are always present. With defaults they read version="0", requestJson="false",
        // requestStickyNews="false" and currentTimeMillis="0".
        map.put("version", String.valueOf(version));
        map.put("requestJson", String.valueOf(requestJson));
        map.put("requestStickyNews", String.valueOf(requestStickyNews));
        map.put("currentTimeMillis", String.valueOf(currentTimeMillis));
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(channelId);
        dest.writeString(jsonPath);
        dest.writeLong(version);
        // Each boolean takes one byte, 1 or 0. The constructor turns any nonzero byte back into
        // true.
        dest.writeByte(requestJson ? (byte) 1 : (byte) 0);
        dest.writeByte(requestStickyNews ? (byte) 1 : (byte) 0);
        dest.writeLong(currentTimeMillis);
    }

    /**
     * Reads the parent's part, then two strings, a long, two flag bytes and a long, the same order
     * writeToParcel used.
     */
    protected NewsContentListParams(Parcel in) {
        super(in);
        channelId = in.readString();
        jsonPath = in.readString();
        version = in.readLong();
        requestJson = in.readByte() != 0;
        requestStickyNews = in.readByte() != 0;
        currentTimeMillis = in.readLong();
    }

    public static final Creator<NewsContentListParams> CREATOR = new Creator<NewsContentListParams>() {
        @Override
        public NewsContentListParams createFromParcel(Parcel in) {
            return new NewsContentListParams(in);
        }

        @Override
        public NewsContentListParams[] newArray(int size) {
            return new NewsContentListParams[size];
        }
    };
}
