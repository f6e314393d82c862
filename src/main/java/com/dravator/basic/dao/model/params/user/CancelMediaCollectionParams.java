/*
 * Holds a content id, a list of content ids, an int content type, and id, live and media strings
 * for a request. getMap adds each non-null field to the map BaseParam fills, encodes the list as
 * JSON text, and always adds the content type. writeToParcel and the Parcel constructor carry all
 * six fields in one fixed order after the superclass data.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import com.google.gson.Gson;
import java.util.HashMap;
import java.util.List;

public class CancelMediaCollectionParams extends BaseParam {

    private String contentId;
    /**
     * The only non-string field sent as text: getMap serializes it with Gson, and the Parcel uses
     * a matching string-list write and read.
     */
    private List<String> contentIds;
    private int contentType;
    private String id;
    private String liveId;
    private String mediaId;

    public CancelMediaCollectionParams() {
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getContentId() {
        return contentId;
    }

    public List<String> getContentIds() {
        return contentIds;
    }

    public int getContentType() {
        return contentType;
    }

    public String getId() {
        return id;
    }

    public String getLiveId() {
        return liveId;
    }

    public String getMediaId() {
        return mediaId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        if (contentId != null) {
            map.put("contentId", contentId);
        }
        if (contentIds != null) {
            // Gson turns the list into one JSON array string, so a list of "a" and "b" is sent as
            // ["a","b"]. An empty list is sent as [] rather than dropped.
            map.put("contentIds", new Gson().toJson(contentIds));
        }
        // The content type is always sent; left unset it is 0 and appears as "0".
        map.put("contentType", String.valueOf(contentType));
        if (id != null) {
            map.put("id", id);
        }
        if (liveId != null) {
            map.put("liveId", liveId);
        }
        if (mediaId != null) {
            map.put("mediaId", mediaId);
        }
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(contentId);
        // writeStringList pairs with createStringArrayList in the constructor, which builds a new
        // ArrayList of the same strings.
        dest.writeStringList(contentIds);
        dest.writeInt(contentType);
        dest.writeString(id);
        dest.writeString(liveId);
        dest.writeString(mediaId);
    }

    protected CancelMediaCollectionParams(Parcel in) {
        super(in);
        contentId = in.readString();
        contentIds = in.createStringArrayList();
        contentType = in.readInt();
        id = in.readString();
        liveId = in.readString();
        mediaId = in.readString();
    }

    public static final Creator<CancelMediaCollectionParams> CREATOR = new Creator<CancelMediaCollectionParams>() {
        @Override
        public CancelMediaCollectionParams createFromParcel(Parcel in) {
            return new CancelMediaCollectionParams(in);
        }

        @Override
        public CancelMediaCollectionParams[] newArray(int size) {
            return new CancelMediaCollectionParams[size];
        }
    };
}
