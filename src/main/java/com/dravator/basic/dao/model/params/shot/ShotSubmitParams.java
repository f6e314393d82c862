/*
 * Collects the address, content, file list, phone and title of a shot submission, and sends each
 * non-null value as a map entry, with the file list encoded as JSON text. The same five fields are
 * written to a Parcel after the base data, and the Parcel constructor reads them back in that
 * order.
 */
package com.dravator.basic.dao.model.params.shot;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.HashMap;

public class ShotSubmitParams extends BaseParam {

    private String address;
    private String content;
    private ArrayList<String> files;
    private String phone;
    private String title;

    public ShotSubmitParams() {
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFiles(ArrayList<String> files) {
        this.files = files;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        if (address != null) {
            map.put("address", address);
        }
        if (content != null) {
            map.put("content", content);
        }
        if (files != null) {
            // Gson turns the list into one JSON array string, so the files a.jpg and b.jpg become
            // the single value ["a.jpg","b.jpg"]; an empty list gives [].
            map.put("files", new Gson().toJson(files));
        }
        if (phone != null) {
            map.put("phone", phone);
        }
        if (title != null) {
            map.put("title", title);
        }
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(address);
        dest.writeString(content);
        // writeValue is used because this field is a list rather than a string; it also records
        // null, which readValue returns as null.
        dest.writeValue(files);
        dest.writeString(phone);
        dest.writeString(title);
    }

    protected ShotSubmitParams(Parcel in) {
        super(in);
        address = in.readString();
        content = in.readString();
        // The cast is unchecked: the object read is whatever writeValue stored, rebuilt using this
        // class's loader.
        files = (ArrayList<String>) in.readValue(getClass().getClassLoader());
        phone = in.readString();
        title = in.readString();
    }

    public static final Creator<ShotSubmitParams> CREATOR = new Creator<ShotSubmitParams>() {
        @Override
        public ShotSubmitParams createFromParcel(Parcel in) {
            return new ShotSubmitParams(in);
        }

        @Override
        public ShotSubmitParams[] newArray(int size) {
            return new ShotSubmitParams[size];
        }
    };
}
