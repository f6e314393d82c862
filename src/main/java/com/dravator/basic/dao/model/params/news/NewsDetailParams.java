/*
 * Holds the parameters for a news detail request: a content type, a JSON path, a JSON request flag
 * and an id, added to the parent's parameters. contentType and requestJson are always sent as
 * text, while jsonPath and id are sent only when non-null. The Parcel form writes the int, the
 * path, the flag as one byte and the id, and the protected constructor reads them back in that
 * order.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class NewsDetailParams extends BaseParam {

    private int contentType;
    private String jsonPath;
    private boolean requestJson;
    private String id;

    public NewsDetailParams() {
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public String getJsonPath() {
        return jsonPath;
    }

    public boolean isRequestJson() {
        return requestJson;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Always sent. An unset contentType goes out as "0"; setContentType(3) would send "3".
        map.put("contentType", String.valueOf(contentType));
        if (jsonPath != null) {
            map.put("jsonPath", jsonPath);
        }
        // Always sent as "true" or "false". Within this class the flag is assigned only from a
        // Parcel.
        map.put("requestJson", String.valueOf(requestJson));
        if (id != null) {
            map.put("id", id);
        }
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(contentType);
        dest.writeString(jsonPath);
        // Booleans are stored as a byte. The constructor reads any nonzero value as true.
        dest.writeByte(requestJson ? (byte) 1 : (byte) 0);
        dest.writeString(id);
    }

    /**
     * Parent first, then int, string, flag byte and string, matching writeToParcel.
     */
    protected NewsDetailParams(Parcel in) {
        super(in);
        contentType = in.readInt();
        jsonPath = in.readString();
        requestJson = in.readByte() != 0;
        id = in.readString();
    }

    public static final Creator<NewsDetailParams> CREATOR = new Creator<NewsDetailParams>() {
        @Override
        public NewsDetailParams createFromParcel(Parcel in) {
            return new NewsDetailParams(in);
        }

        @Override
        public NewsDetailParams[] newArray(int size) {
            return new NewsDetailParams[size];
        }
    };
}
