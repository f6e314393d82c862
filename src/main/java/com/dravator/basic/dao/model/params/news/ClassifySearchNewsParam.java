/*
 * Adds color, content type and search key strings to the list-request fields of BaseListParam, for
 * use as a request map and as a Parcelable.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseListParam;
import java.util.HashMap;

public class ClassifySearchNewsParam extends BaseListParam {

    private String color;
    private String contentType;
    private String searchKey;

    public ClassifySearchNewsParam() {
    }

    /**
     * Sets content type and search key together; color stays null until setColor is called, and
     * getMap then leaves it out.
     */
    public ClassifySearchNewsParam(String contentType, String searchKey) {
        this.contentType = contentType;
        this.searchKey = searchKey;
    }

    public void setColor(String color) {
        this.color = color;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Each of the three keys goes in only when its field is non-null; contentType here is a
        // string, put as given with no conversion.
        if (color != null) {
            map.put("color", color);
        }
        if (contentType != null) {
            map.put("contentType", contentType);
        }
        if (searchKey != null) {
            map.put("searchKey", searchKey);
        }
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(color);
        dest.writeString(contentType);
        dest.writeString(searchKey);
    }

    /**
     * Reads color, contentType and searchKey after the parent's data, in the same order
     * writeToParcel writes them.
     */
    protected ClassifySearchNewsParam(Parcel in) {
        super(in);
        color = in.readString();
        contentType = in.readString();
        searchKey = in.readString();
    }

    public static final Creator<ClassifySearchNewsParam> CREATOR = new Creator<ClassifySearchNewsParam>() {
        @Override
        public ClassifySearchNewsParam createFromParcel(Parcel in) {
            return new ClassifySearchNewsParam(in);
        }

        @Override
        public ClassifySearchNewsParam[] newArray(int size) {
            return new ClassifySearchNewsParam[size];
        }
    };
}
