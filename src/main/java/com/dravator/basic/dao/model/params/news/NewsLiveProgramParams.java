/*
 * Adds a channelIds string to the parent's parameters. It is sent under the key "channelIds" when
 * non-null and kept in a Parcel after the parent's data. The value is passed on as one string and
 * is never split or joined here.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class NewsLiveProgramParams extends BaseParam {

    private String channelIds;

    public NewsLiveProgramParams() {
    }

    public String getChannelIds() {
        return channelIds;
    }

    public void setChannelIds(String channelIds) {
        this.channelIds = channelIds;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // A null value keeps the key out of the map, so the request carries only the parent's
        // entries.
        if (channelIds != null) {
            map.put("channelIds", channelIds);
        }
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(channelIds);
    }

    /**
     * Reads the parent's part, then the single string, in the order writeToParcel wrote them.
     */
    protected NewsLiveProgramParams(Parcel in) {
        super(in);
        channelIds = in.readString();
    }

    /**
     * Parcelable needs this creator; newArray only allocates a typed array of the requested size.
     */
    public static final Creator<NewsLiveProgramParams> CREATOR = new Creator<NewsLiveProgramParams>() {
        @Override
        public NewsLiveProgramParams createFromParcel(Parcel in) {
            return new NewsLiveProgramParams(in);
        }

        @Override
        public NewsLiveProgramParams[] newArray(int size) {
            return new NewsLiveProgramParams[size];
        }
    };
}
