/*
 * Adds a contentIds string to the parent's parameters. It is sent under "contentIds" when non-null
 * and stored in a Parcel after the parent's fields. The whole string is forwarded as one value,
 * and nothing here parses the ids inside it.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class NewsPropertiesParams extends BaseParam {

    private String contentIds;

    public NewsPropertiesParams() {
    }

    public String getContentIds() {
        return contentIds;
    }

    public void setContentIds(String contentIds) {
        this.contentIds = contentIds;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Null leaves "contentIds" out rather than sending an empty value.
        if (contentIds != null) {
            map.put("contentIds", contentIds);
        }
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(contentIds);
    }

    /**
     * Parent data is read before the string, just as writeToParcel writes it.
     */
    protected NewsPropertiesParams(Parcel in) {
        super(in);
        contentIds = in.readString();
    }

    /**
     * Lets a Parcel be turned back into this exact subtype through the protected constructor.
     */
    public static final Creator<NewsPropertiesParams> CREATOR = new Creator<NewsPropertiesParams>() {
        @Override
        public NewsPropertiesParams createFromParcel(Parcel in) {
            return new NewsPropertiesParams(in);
        }

        @Override
        public NewsPropertiesParams[] newArray(int size) {
            return new NewsPropertiesParams[size];
        }
    };
}
