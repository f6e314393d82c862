/*
 * Collects fourteen values for a style-card contents request and adds them to the inherited query
 * map, on top of whatever BaseListParam contributes. Callers fill the string fields through
 * setters and then call getMap. Each string is put only when non-null, while styleCardType is
 * always put. The same fourteen values are written to and read from a Parcel in one fixed order
 * after the base class's data, so the writer and the Parcel constructor must change together.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseListParam;
import java.util.HashMap;

public class StyleCardContentsParams extends BaseListParam {

    private String jsonPath;
    /**
     * Only the Parcel constructor assigns this field in this class. A newly built instance
     * therefore holds 0, and getMap sends "0".
     */
    private int styleCardType;
    private String apiSign;
    private String carouselJsonPath;
    private String channelCode;
    private String channelId;
    private String channelIds;
    /**
     * Kept as a String, so it goes into the map exactly as given, with no number formatting.
     */
    private String currentTimeMillis;
    private String endDate;
    private String requestJson;
    private String siteCode;
    private String siteId;
    private String startDate;
    private String version;

    public StyleCardContentsParams() {
    }

    public String getJsonPath() {
        return jsonPath;
    }

    public void setJsonPath(String jsonPath) {
        this.jsonPath = jsonPath;
    }

    public int getStyleCardType() {
        return styleCardType;
    }

    public void setApiSign(String apiSign) {
        this.apiSign = apiSign;
    }

    public void setCarouselJsonPath(String carouselJsonPath) {
        this.carouselJsonPath = carouselJsonPath;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setChannelIds(String channelIds) {
        this.channelIds = channelIds;
    }

    public void setCurrentTimeMillis(String currentTimeMillis) {
        this.currentTimeMillis = currentTimeMillis;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setRequestJson(String requestJson) {
        this.requestJson = requestJson;
    }

    public void setSiteCode(String siteCode) {
        this.siteCode = siteCode;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public HashMap<String, String> getMap() {
        // Called first so the base entries exist before these keys are added. A key below with the
        // same name replaces the base value, since HashMap.put overwrites.
        super.getMap();
        if (jsonPath != null) {
            map.put("jsonPath", jsonPath);
        }
        // Put unconditionally, because an int cannot be null. With no value ever stored, the entry
        // is "styleCardType" -> "0".
        map.put("styleCardType", String.valueOf(styleCardType));
        if (apiSign != null) {
            map.put("apiSign", apiSign);
        }
        if (carouselJsonPath != null) {
            map.put("carouselJsonPath", carouselJsonPath);
        }
        if (channelCode != null) {
            map.put("channelCode", channelCode);
        }
        if (channelId != null) {
            map.put("channelId", channelId);
        }
        if (channelIds != null) {
            map.put("channelIds", channelIds);
        }
        if (currentTimeMillis != null) {
            map.put("currentTimeMillis", currentTimeMillis);
        }
        if (endDate != null) {
            map.put("endDate", endDate);
        }
        if (requestJson != null) {
            map.put("requestJson", requestJson);
        }
        if (siteCode != null) {
            map.put("siteCode", siteCode);
        }
        if (siteId != null) {
            map.put("siteId", siteId);
        }
        if (startDate != null) {
            map.put("startDate", startDate);
        }
        if (version != null) {
            map.put("version", version);
        }
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base data must be written first and read first. The fourteen fields then follow in
        // declaration order, matching the constructor below read for read.
        super.writeToParcel(dest, flags);
        dest.writeString(jsonPath);
        // Written with writeInt, so the constructor must use readInt at this exact position, or
        // every later string shifts.
        dest.writeInt(styleCardType);
        dest.writeString(apiSign);
        dest.writeString(carouselJsonPath);
        dest.writeString(channelCode);
        dest.writeString(channelId);
        dest.writeString(channelIds);
        dest.writeString(currentTimeMillis);
        dest.writeString(endDate);
        dest.writeString(requestJson);
        dest.writeString(siteCode);
        dest.writeString(siteId);
        dest.writeString(startDate);
        dest.writeString(version);
    }

    protected StyleCardContentsParams(Parcel in) {
        // Reads mirror writeToParcel one for one. Adding a field means adding it at the same
        // position in both methods.
        super(in);
        jsonPath = in.readString();
        styleCardType = in.readInt();
        apiSign = in.readString();
        carouselJsonPath = in.readString();
        channelCode = in.readString();
        channelId = in.readString();
        channelIds = in.readString();
        currentTimeMillis = in.readString();
        endDate = in.readString();
        requestJson = in.readString();
        siteCode = in.readString();
        siteId = in.readString();
        startDate = in.readString();
        version = in.readString();
    }

    /**
     * Android's Parcelable lookup uses this field to rebuild the object. newArray only allocates a
     * typed array of nulls.
     */
    public static final Creator<StyleCardContentsParams> CREATOR = new Creator<StyleCardContentsParams>() {
        @Override
        public StyleCardContentsParams createFromParcel(Parcel in) {
            return new StyleCardContentsParams(in);
        }

        @Override
        public StyleCardContentsParams[] newArray(int size) {
            return new StyleCardContentsParams[size];
        }
    };
}
