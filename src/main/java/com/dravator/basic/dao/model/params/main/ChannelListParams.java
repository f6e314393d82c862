/*
 * Holds eleven values of its own on top of BaseParam and exposes them through setters and, for
 * most, getters. getMap adds each one to the base map. writeToParcel and the Parcel constructor
 * move them through a Parcel in one fixed order: base state, five strings, the int, two flag
 * bytes, then three more strings. The writer and reader must change together, since a Parcel is
 * read by position and any mismatch shifts every later value.
 */
package com.dravator.basic.dao.model.params.main;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class ChannelListParams extends BaseParam {

    private String code;
    private String id;
    private String jsonPath;
    private String longCode;
    private String pid;
    private int version;
    /**
     * Public as well as reachable through isUseCache and setUseCache, so it can be changed without
     * the setter.
     */
    public boolean useCache;
    private boolean useLocalSort;
    private String otherChannel;
    private String otherSite;
    private String sourceType;

    public ChannelListParams() {
    }

    /**
     * Sets only pid; every other field keeps its default of null, 0 or false.
     */
    public ChannelListParams(String pid) {
        this.pid = pid;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getJsonPath() {
        return jsonPath;
    }

    public void setJsonPath(String jsonPath) {
        this.jsonPath = jsonPath;
    }

    public String getLongCode() {
        return longCode;
    }

    public void setLongCode(String longCode) {
        this.longCode = longCode;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public boolean isUseCache() {
        return useCache;
    }

    public void setUseCache(boolean useCache) {
        this.useCache = useCache;
    }

    public boolean isUseLocalSort() {
        return useLocalSort;
    }

    public void setUseLocalSort(boolean useLocalSort) {
        this.useLocalSort = useLocalSort;
    }

    public void setOtherChannel(String otherChannel) {
        this.otherChannel = otherChannel;
    }

    public void setOtherSite(String otherSite) {
        this.otherSite = otherSite;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Strings go in only when non-null, while version and both flags are always sent. For
        // example, new ChannelListParams("p1") with nothing else set adds pid "p1", version "0",
        // useCache "false" and useLocalSort "false" to the base entries.
        if (code != null) {
            map.put("code", code);
        }
        if (id != null) {
            map.put("id", id);
        }
        if (jsonPath != null) {
            map.put("jsonPath", jsonPath);
        }
        if (longCode != null) {
            map.put("longCode", longCode);
        }
        if (pid != null) {
            map.put("pid", pid);
        }
        map.put("version", String.valueOf(version));
        map.put("useCache", String.valueOf(useCache));
        map.put("useLocalSort", String.valueOf(useLocalSort));
        if (otherChannel != null) {
            map.put("otherChannel", otherChannel);
        }
        if (otherSite != null) {
            map.put("otherSite", otherSite);
        }
        if (sourceType != null) {
            map.put("sourceType", sourceType);
        }
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(code);
        dest.writeString(id);
        dest.writeString(jsonPath);
        dest.writeString(longCode);
        dest.writeString(pid);
        dest.writeInt(version);
        // Each flag is one byte, 1 for true and 0 for false; the reader takes any non-zero byte as
        // true.
        dest.writeByte(useCache ? (byte) 1 : (byte) 0);
        dest.writeByte(useLocalSort ? (byte) 1 : (byte) 0);
        dest.writeString(otherChannel);
        dest.writeString(otherSite);
        dest.writeString(sourceType);
    }

    protected ChannelListParams(Parcel in) {
        super(in);
        // Reads in the writer's exact order; moving or adding a field means editing both places at
        // the same spot.
        code = in.readString();
        id = in.readString();
        jsonPath = in.readString();
        longCode = in.readString();
        pid = in.readString();
        version = in.readInt();
        useCache = in.readByte() != 0;
        useLocalSort = in.readByte() != 0;
        otherChannel = in.readString();
        otherSite = in.readString();
        sourceType = in.readString();
    }

    /**
     * Rebuilds instances through the protected constructor so the type can pass through Android
     * Parcels.
     */
    public static final Creator<ChannelListParams> CREATOR = new Creator<ChannelListParams>() {
        @Override
        public ChannelListParams createFromParcel(Parcel in) {
            return new ChannelListParams(in);
        }

        @Override
        public ChannelListParams[] newArray(int size) {
            return new ChannelListParams[size];
        }
    };
}
