/*
 * Holds a contentIds string and an integer content type, adding them to the BaseParam request map
 * and carrying them through a Parcel after the parent's fields.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class CancelCollectParams extends BaseParam {

    private String contentIds;
    private int contentType;

    public CancelCollectParams() {
    }

    public String getContentIds() {
        return contentIds;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentIds(String contentIds) {
        this.contentIds = contentIds;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // contentIds is added only when non-null; contentType is put every time, so a type left
        // unset is sent as "0", and after setContentType(2) it is sent as "2".
        if (contentIds != null) {
            map.put("contentIds", contentIds);
        }
        map.put("contentType", String.valueOf(contentType));
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(contentIds);
        dest.writeInt(contentType);
    }

    /**
     * Reads contentIds, then contentType, after the parent's fields, mirroring writeToParcel's
     * writeString then writeInt.
     */
    protected CancelCollectParams(Parcel in) {
        super(in);
        contentIds = in.readString();
        contentType = in.readInt();
    }

    public static final Creator<CancelCollectParams> CREATOR = new Creator<CancelCollectParams>() {
        @Override
        public CancelCollectParams createFromParcel(Parcel in) {
            return new CancelCollectParams(in);
        }

        @Override
        public CancelCollectParams[] newArray(int size) {
            return new CancelCollectParams[size];
        }
    };
}
