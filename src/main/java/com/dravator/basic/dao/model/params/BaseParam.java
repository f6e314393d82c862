/*
 * Builds the key-value parameters every request carries and lets them cross a Parcel. getMap
 * writes siteId from AppThemeInstance, userId from UserCache, the platform, a fresh timestamp and
 * the optional versionName and salt into one map kept on the instance; subclasses call
 * super.getMap() and add to that same map. Only versionName and salt are parcelled; the map is
 * refilled on the next getMap.
 */
package com.dravator.basic.dao.model.params;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.appConfig.UserCache;

import java.util.HashMap;
import java.util.Map;

/**
 * Request parameters shared by every call: site, user, platform, version and time. Subclasses add
 * their own entries to map after super.getMap().
 */
public class BaseParam implements Parcelable {

    /**
     * The map is never cleared, so entries from an earlier getMap call stay; a siteId put once
     * remains even if it later turns null.
     */
    protected HashMap<String, String> map = new HashMap<>();
    protected String versionName;
    protected String salt;

    public BaseParam() {
    }

    public HashMap<String, String> getMap() {
        String siteId = AppThemeInstance.getInstance().getSiteId();
        if (siteId != null) {
            map.put("siteId", siteId);
        }
        // userId is put even when null, since HashMap accepts null values; getMapNotNull drops
        // such entries.
        map.put("userId", UserCache.getInstance().getUserId());
        map.put("platform", "android");
        map.put("timestamp", String.valueOf(System.currentTimeMillis()));
        if (versionName != null) {
            map.put("versionName", versionName);
        }
        if (salt != null) {
            map.put("salt", salt);
        }
        return map;
    }

    /**
     * getMap() without the entries whose value is null.
     */
    public HashMap<String, String> getMapNotNull() {
        // Calls getMap, so it also refreshes the shared map and its timestamp before copying into
        // a new map.
        HashMap<String, String> result = new HashMap<>();
        for (Map.Entry<String, String> entry : getMap().entrySet()) {
            if (entry.getValue() != null) {
                result.put(entry.getKey(), entry.getValue());
            }
        }
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(versionName);
        dest.writeString(salt);
    }

    public BaseParam(Parcel in) {
        versionName = in.readString();
        salt = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BaseParam> CREATOR = new Creator<BaseParam>() {
        @Override
        public BaseParam createFromParcel(Parcel in) {
            return new BaseParam(in);
        }

        @Override
        public BaseParam[] newArray(int size) {
            return new BaseParam[size];
        }
    };
}
