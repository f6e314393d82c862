/*
 * Describes a carousel request: a JSON path, channel code and id, site code and id, a numeric
 * version and an apiSign string. getMap adds the string fields that are set, and the version every
 * time, on top of the BaseParam map; the Parcel methods copy all seven fields in one fixed order
 * after the parent's data.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class CarouseListParams extends BaseParam {

    private String carouselJsonPath;
    private String channelCode;
    private String channelId;
    private String siteCode;
    /**
     * A long, so it is written with writeLong and read with readLong, and sent in the map as its
     * decimal text.
     */
    private long version;
    private String apiSign;
    private String siteId;

    public CarouseListParams() {
    }

    public String getCarouselJsonPath() {
        return carouselJsonPath;
    }

    public void setCarouselJsonPath(String carouselJsonPath) {
        this.carouselJsonPath = carouselJsonPath;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getSiteCode() {
        return siteCode;
    }

    public void setSiteCode(String siteCode) {
        this.siteCode = siteCode;
    }

    public long getVersion() {
        return version;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public void setApiSign(String apiSign) {
        this.apiSign = apiSign;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Null strings are skipped, so callers that set only some fields send only those keys
        // beside the parent's.
        if (carouselJsonPath != null) {
            map.put("carouselJsonPath", carouselJsonPath);
        }
        if (channelCode != null) {
            map.put("channelCode", channelCode);
        }
        if (channelId != null) {
            map.put("channelId", channelId);
        }
        if (siteCode != null) {
            map.put("siteCode", siteCode);
        }
        // version has no null state; unless set it is sent as "0", and after setVersion(42L) it is
        // sent as "42".
        map.put("version", String.valueOf(version));
        if (apiSign != null) {
            map.put("apiSign", apiSign);
        }
        if (siteId != null) {
            map.put("siteId", siteId);
        }
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(carouselJsonPath);
        dest.writeString(channelCode);
        dest.writeString(channelId);
        dest.writeString(siteCode);
        dest.writeLong(version);
        dest.writeString(apiSign);
        dest.writeString(siteId);
    }

    /**
     * The reads must keep the write order of writeToParcel: four strings, the long, then two
     * strings; a mismatch would shift every later value into the wrong field.
     */
    protected CarouseListParams(Parcel in) {
        super(in);
        carouselJsonPath = in.readString();
        channelCode = in.readString();
        channelId = in.readString();
        siteCode = in.readString();
        version = in.readLong();
        apiSign = in.readString();
        siteId = in.readString();
    }

    /**
     * Android calls this to rebuild instances from a Parcel written by writeToParcel.
     */
    public static final Creator<CarouseListParams> CREATOR = new Creator<CarouseListParams>() {
        @Override
        public CarouseListParams createFromParcel(Parcel in) {
            return new CarouseListParams(in);
        }

        @Override
        public CarouseListParams[] newArray(int size) {
            return new CarouseListParams[size];
        }
    };
}
