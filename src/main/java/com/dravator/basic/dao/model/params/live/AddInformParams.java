/*
 * Holds six final values fixed by the constructor; getMap puts all six after BaseParam's entries,
 * and the parcel stores them after versionName and salt in the order mediaId, contentId,
 * contentType, title, reason, content.
 */
package com.dravator.basic.dao.model.params.live;

import android.os.Parcel;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/** The report page's form for mpapi/api/live/addinform: the content reported, the ticked reasons and the user's text. */
public class AddInformParams extends BaseParam {

    private final String mediaId, contentId, title, reason, content;
    private final int contentType;

    public AddInformParams(String mediaId, String contentId, int contentType, String title, String reason, String content) {
        this.mediaId = mediaId;
        this.contentId = contentId;
        this.contentType = contentType;
        this.title = title;
        this.reason = reason;
        this.content = content;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Every value is put even when null, so the map can carry null entries that getMapNotNull
        // would drop.
        map.put("mediaId", mediaId);
        map.put("contentId", contentId);
        // contentType goes out as decimal text, e.g. 2 becomes "2".
        map.put("contentType", String.valueOf(contentType));
        map.put("title", title);
        map.put("reason", reason);
        map.put("content", content);
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(mediaId);
        dest.writeString(contentId);
        dest.writeInt(contentType);
        dest.writeString(title);
        dest.writeString(reason);
        dest.writeString(content);
    }

    /**
     * The parcel constructor is the other path that assigns the final fields; it reads in the same
     * order writeToParcel wrote them, so reordering either side shifts every value after the
     * change.
     */
    protected AddInformParams(Parcel in) {
        super(in);
        mediaId = in.readString();
        contentId = in.readString();
        contentType = in.readInt();
        title = in.readString();
        reason = in.readString();
        content = in.readString();
    }

    public static final Creator<AddInformParams> CREATOR = new Creator<AddInformParams>() {
        @Override
        public AddInformParams createFromParcel(Parcel in) {
            return new AddInformParams(in);
        }

        @Override
        public AddInformParams[] newArray(int size) {
            return new AddInformParams[size];
        }
    };
}
