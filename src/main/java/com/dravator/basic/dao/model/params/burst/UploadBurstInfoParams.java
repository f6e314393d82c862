/*
 * Sets title and a list of files; getMap adds title when non-null, while files stay out of the map
 * and are read through getFiles. The parcel appends title and then the list after the base
 * strings.
 */
package com.dravator.basic.dao.model.params.burst;

import android.os.Parcel;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.ArrayList;
import java.util.HashMap;

/** A tip-off the user sends (UploadBurstInfoLogic): its text, and the pictures' paths on the device sent as files. */
public class UploadBurstInfoParams extends BaseParam {

    private String title;
    private ArrayList<String> files;

    public UploadBurstInfoParams() {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns the stored list itself, so edits to it change what this object parcels.
     */
    public ArrayList<String> getFiles() {
        return files;
    }

    /**
     * Stores the caller's list reference; no copy is made.
     */
    public void setFiles(ArrayList<String> files) {
        this.files = files;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        if (title != null) {
            map.put("title", title);
        }
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(title);
        // A null list is written as such and comes back null from createStringArrayList, not
        // empty.
        dest.writeStringList(files);
    }

    protected UploadBurstInfoParams(Parcel in) {
        super(in);
        title = in.readString();
        files = in.createStringArrayList();
    }

    public static final Creator<UploadBurstInfoParams> CREATOR = new Creator<UploadBurstInfoParams>() {
        @Override
        public UploadBurstInfoParams createFromParcel(Parcel in) {
            return new UploadBurstInfoParams(in);
        }

        @Override
        public UploadBurstInfoParams[] newArray(int size) {
            return new UploadBurstInfoParams[size];
        }
    };
}
