/*
 * Wraps the ID of a short video for a request about that video. getMap lets the base class fill
 * the map first and then adds contentId only when it is non-null and non-empty. The ID is also
 * carried through a Parcel after the base fields.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class ShortVideoParams extends BaseParam {
    private String contentId;//视频id

    public String getContentId() {
        return contentId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // An unset or zero-length contentId leaves the key out entirely instead of sending it
        // blank.
        if (!TextUtils.isEmpty(contentId)) {
            map.put("contentId", contentId);
        }
        return map;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(contentId);
    }

    public ShortVideoParams() {
    }

    public ShortVideoParams(android.os.Parcel in) {
        super(in);
        contentId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public static final Parcelable.Creator<ShortVideoParams> CREATOR = new Parcelable.Creator<ShortVideoParams>() {
        @Override
        public ShortVideoParams createFromParcel(Parcel source) {
            return new ShortVideoParams(source);
        }

        @Override
        public ShortVideoParams[] newArray(int size) {
            return new ShortVideoParams[size];
        }
    };
}
