/*
 * Paged request parameters for a comment query: an int sort style, plus a timestamp and an id kept
 * as strings. getMap adds them to the map BaseListParam has filled. writeToParcel and the Parcel
 * constructor carry them between components, reading them back in the order written.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseListParam;
import java.util.HashMap;

public class MQueryCommentsParams extends BaseListParam {

    /**
     * Sent as text on every call; unset it is 0, so the map holds "0" rather than omitting the
     * key.
     */
    private int commentSortStyle;
    /**
     * Unlike the long timestamp in MQueryChildCommentsParams, this one is a String passed through
     * unchanged, so its format is whatever the caller supplies. A null value omits the key.
     */
    private String currentTimeMillis;
    private String id;

    public MQueryCommentsParams() {
    }

    public void setCommentSortStyle(int commentSortStyle) {
        this.commentSortStyle = commentSortStyle;
    }

    public void setCurrentTimeMillis(String currentTimeMillis) {
        this.currentTimeMillis = currentTimeMillis;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("commentSortStyle", String.valueOf(commentSortStyle));
        if (currentTimeMillis != null) {
            map.put("currentTimeMillis", currentTimeMillis);
        }
        if (id != null) {
            map.put("id", id);
        }
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(commentSortStyle);
        dest.writeString(currentTimeMillis);
        dest.writeString(id);
    }

    protected MQueryCommentsParams(Parcel in) {
        super(in);
        commentSortStyle = in.readInt();
        currentTimeMillis = in.readString();
        id = in.readString();
    }

    public static final Creator<MQueryCommentsParams> CREATOR = new Creator<MQueryCommentsParams>() {
        @Override
        public MQueryCommentsParams createFromParcel(Parcel in) {
            return new MQueryCommentsParams(in);
        }

        @Override
        public MQueryCommentsParams[] newArray(int size) {
            return new MQueryCommentsParams[size];
        }
    };
}
