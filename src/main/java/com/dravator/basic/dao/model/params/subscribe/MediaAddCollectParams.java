/*
 * Wraps one content id for a request. getMap adds it to the map BaseParam fills when it is not
 * null, and writeToParcel puts it after the superclass data in a Parcel. The Parcel constructor
 * reads it back from that same position, so the two methods must change together.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class MediaAddCollectParams extends BaseParam {

    private String contentId;

    public MediaAddCollectParams() {
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        if (contentId != null) {
            map.put("contentId", contentId);
        }
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(contentId);
    }

    protected MediaAddCollectParams(Parcel in) {
        super(in);
        contentId = in.readString();
    }

    /**
     * Android rebuilds instances through this field. createFromParcel defers to the protected
     * constructor, and newArray returns an array of null slots of the given size.
     */
    public static final Creator<MediaAddCollectParams> CREATOR = new Creator<MediaAddCollectParams>() {
        @Override
        public MediaAddCollectParams createFromParcel(Parcel in) {
            return new MediaAddCollectParams(in);
        }

        @Override
        public MediaAddCollectParams[] newArray(int size) {
            return new MediaAddCollectParams[size];
        }
    };
}
