/*
 * Holds a text, a list of path strings and an int, adds the text and the int to the string map
 * inherited from BaseParam, and carries all three across an Android Parcel after the base fields.
 * The list never enters the map, so callers reach it only through getFiles. Writing and reading
 * the Parcel must keep the same field order.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.ArrayList;
import java.util.HashMap;

public class FeedBackParams extends BaseParam {

    /**
     * Left null unless setContent runs, and while it is null getMap adds no "content" key.
     */
    private String content;
    private ArrayList<String> files;
    /**
     * Being primitive, it defaults to 0, and getMap always sends it, so an unset type goes out as
     * "0".
     */
    private int type;

    public FeedBackParams() {
    }

    public void setContent(String content) {
        this.content = content;
    }

    /** The pictures' paths on the device, sent as the form's files. */
    public ArrayList<String> getFiles() {
        return files;
    }

    public void setFiles(ArrayList<String> files) {
        this.files = files;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public HashMap<String, String> getMap() {
        // The base call runs first and the puts below write into the same inherited map, so a
        // same-named key already placed there would be replaced by these values.
        super.getMap();
        if (content != null) {
            map.put("content", content);
        }
        map.put("type", String.valueOf(type));
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(content);
        // writeValue tags the value's kind, which lets readValue in the Parcel constructor rebuild
        // an ArrayList, and a null list comes back as null.
        dest.writeValue(files);
        dest.writeInt(type);
    }

    protected FeedBackParams(Parcel in) {
        super(in);
        content = in.readString();
        // readValue returns Object, so this unchecked cast restores the list type.
        files = (ArrayList<String>) in.readValue(getClass().getClassLoader());
        type = in.readInt();
    }

    public static final Creator<FeedBackParams> CREATOR = new Creator<FeedBackParams>() {
        @Override
        public FeedBackParams createFromParcel(Parcel in) {
            return new FeedBackParams(in);
        }

        @Override
        public FeedBackParams[] newArray(int size) {
            return new FeedBackParams[size];
        }
    };
}
