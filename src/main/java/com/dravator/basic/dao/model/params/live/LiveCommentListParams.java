/*
 * Paged list request built on BaseListParam that adds jsonPath, pageType and requestJson. getMap
 * appends them after the base paging entries. The Parcel pair carries them after the base state in
 * the order string, int, byte, which both sides must keep.
 */
package com.dravator.basic.dao.model.params.live;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseListParam;
import java.util.HashMap;

public class LiveCommentListParams extends BaseListParam {
    public static final int TRAIN_CENTER = 1;

    private String jsonPath;
    private int pageType;
    private boolean requestJson;

    public LiveCommentListParams() {
    }

    public String getJsonPath() {
        return jsonPath;
    }

    public int getPageType() {
        return pageType;
    }

    public boolean isRequestJson() {
        return requestJson;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // jsonPath is skipped when null; pageType and requestJson are always sent, e.g. "0" and
        // "false" on a fresh instance.
        if (jsonPath != null) {
            map.put("jsonPath", jsonPath);
        }
        map.put("pageType", String.valueOf(pageType));
        map.put("requestJson", String.valueOf(requestJson));
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(jsonPath);
        dest.writeInt(pageType);
        // The flag travels as one byte, 1 for true and 0 for false; the reader treats any non-zero
        // byte as true.
        dest.writeByte(requestJson ? (byte) 1 : (byte) 0);
    }

    protected LiveCommentListParams(Parcel in) {
        super(in);
        jsonPath = in.readString();
        pageType = in.readInt();
        requestJson = in.readByte() != 0;
    }

    public static final Creator<LiveCommentListParams> CREATOR = new Creator<LiveCommentListParams>() {
        @Override
        public LiveCommentListParams createFromParcel(Parcel in) {
            return new LiveCommentListParams(in);
        }

        @Override
        public LiveCommentListParams[] newArray(int size) {
            return new LiveCommentListParams[size];
        }
    };
}
