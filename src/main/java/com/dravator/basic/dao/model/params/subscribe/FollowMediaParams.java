/*
 * Adds eight optional string fields to the paged list parameters and turns each non-null one into
 * a request map entry under the field's own name. The same eight fields are written to a Parcel
 * after the inherited list data and read back in the same order by the Parcel constructor. Adding
 * or moving a field therefore means changing both methods together.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseListParam;
import java.util.HashMap;

public class FollowMediaParams extends BaseListParam {

    private String code;
    private String columnId;
    private String id;
    private String jsonPath;
    private String longCode;
    private String mediaId;
    /**
     * This is a string, not a boolean, so it is sent exactly as set and left out when null.
     */
    private String useCache;
    private String userId;

    public FollowMediaParams() {
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getColumnId() {
        return columnId;
    }

    public void setColumnId(String columnId) {
        this.columnId = columnId;
    }

    public String getId() {
        return id;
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

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getUseCache() {
        return useCache;
    }

    public void setUseCache(String useCache) {
        this.useCache = useCache;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Each check keeps an unset field out of the map; for example, setting only mediaId and
        // userId yields those two keys plus whatever the base supplied.
        if (code != null) {
            map.put("code", code);
        }
        if (columnId != null) {
            map.put("columnId", columnId);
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
        if (mediaId != null) {
            map.put("mediaId", mediaId);
        }
        if (useCache != null) {
            map.put("useCache", useCache);
        }
        if (userId != null) {
            map.put("userId", userId);
        }
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Null strings are written too, keeping all eight slots in fixed positions so that reading
        // back never shifts a value into the wrong field.
        dest.writeString(code);
        dest.writeString(columnId);
        dest.writeString(id);
        dest.writeString(jsonPath);
        dest.writeString(longCode);
        dest.writeString(mediaId);
        dest.writeString(useCache);
        dest.writeString(userId);
    }

    protected FollowMediaParams(Parcel in) {
        // super(in) must run first because the inherited list data comes before these eight
        // strings in the Parcel.
        super(in);
        code = in.readString();
        columnId = in.readString();
        id = in.readString();
        jsonPath = in.readString();
        longCode = in.readString();
        mediaId = in.readString();
        useCache = in.readString();
        userId = in.readString();
    }

    public static final Creator<FollowMediaParams> CREATOR = new Creator<FollowMediaParams>() {
        @Override
        public FollowMediaParams createFromParcel(Parcel in) {
            return new FollowMediaParams(in);
        }

        @Override
        public FollowMediaParams[] newArray(int size) {
            return new FollowMediaParams[size];
        }
    };
}
