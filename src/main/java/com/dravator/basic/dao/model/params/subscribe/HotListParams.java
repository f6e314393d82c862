/*
 * Extends the paged list parameters with a JSON path, a version, two flags and a request JSON
 * string. getMap adds the strings only when they are non-null but always adds both flags as "true"
 * or "false", and the Parcel holds all five after the inherited list data.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseListParam;
import java.util.HashMap;

public class HotListParams extends BaseListParam {

    private String jsonPath;
    private String version;
    private boolean needCache;
    private boolean requestStickyNews;
    private String requestJson;

    public HotListParams() {
    }

    public String getJsonPath() {
        return jsonPath;
    }

    public String getVersion() {
        return version;
    }

    public boolean isNeedCache() {
        return needCache;
    }

    public boolean isRequestStickyNews() {
        return requestStickyNews;
    }

    public void setRequestJson(String requestJson) {
        this.requestJson = requestJson;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        if (jsonPath != null) {
            map.put("jsonPath", jsonPath);
        }
        if (version != null) {
            map.put("version", version);
        }
        // String.valueOf yields "true" or "false", so both keys are in every map this returns; a
        // default-constructed instance sends "false" for each.
        map.put("needCache", String.valueOf(needCache));
        map.put("requestStickyNews", String.valueOf(requestStickyNews));
        if (requestJson != null) {
            map.put("requestJson", requestJson);
        }
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(jsonPath);
        dest.writeString(version);
        // Each flag is stored as one byte, 1 for true and 0 for false, and the constructor treats
        // any nonzero byte as true.
        dest.writeByte(needCache ? (byte) 1 : (byte) 0);
        dest.writeByte(requestStickyNews ? (byte) 1 : (byte) 0);
        dest.writeString(requestJson);
    }

    protected HotListParams(Parcel in) {
        super(in);
        // The reads follow writeToParcel exactly: jsonPath, version, the two flag bytes, then
        // requestJson.
        jsonPath = in.readString();
        version = in.readString();
        needCache = in.readByte() != 0;
        requestStickyNews = in.readByte() != 0;
        requestJson = in.readString();
    }

    public static final Creator<HotListParams> CREATOR = new Creator<HotListParams>() {
        @Override
        public HotListParams createFromParcel(Parcel in) {
            return new HotListParams(in);
        }

        @Override
        public HotListParams[] newArray(int size) {
            return new HotListParams[size];
        }
    };
}
