/*
 * Holds a content id and an integer content type for a request, adding both to the BaseParam map
 * and round-tripping them through a Parcel after the parent's fields.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class AddCollectParams extends BaseParam {

    private String contentId;
    private int contentType;

    public AddCollectParams() {
    }

    public String getContentId() {
        return contentId;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // contentId is skipped when null, but contentType is always put, converted with
        // String.valueOf, so an unset type goes as "0".
        if (contentId != null) {
            map.put("contentId", contentId);
        }
        map.put("contentType", String.valueOf(contentType));
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(contentId);
        dest.writeInt(contentType);
    }

    /**
     * Reads the string, then the int, in the order writeToParcel wrote them; the int must be read
     * with readInt to match writeInt.
     */
    protected AddCollectParams(Parcel in) {
        super(in);
        contentId = in.readString();
        contentType = in.readInt();
    }

    public static final Creator<AddCollectParams> CREATOR = new Creator<AddCollectParams>() {
        @Override
        public AddCollectParams createFromParcel(Parcel in) {
            return new AddCollectParams(in);
        }

        @Override
        public AddCollectParams[] newArray(int size) {
            return new AddCollectParams[size];
        }
    };
}
