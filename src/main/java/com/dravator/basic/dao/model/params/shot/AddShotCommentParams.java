/*
 * Gathers the content, pid and shoot id of a comment on a shot, adds each non-null one to the base
 * request map, and writes all three to a Parcel after the base data.
 */
package com.dravator.basic.dao.model.params.shot;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class AddShotCommentParams extends BaseParam {

    private String content;
    private String pid;
    private String shootId;

    public AddShotCommentParams() {
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setShootId(String shootId) {
        this.shootId = shootId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Each key is added only when its field is set, so an instance with no pid sends just the
        // content and shootId entries.
        if (content != null) {
            map.put("content", content);
        }
        if (pid != null) {
            map.put("pid", pid);
        }
        if (shootId != null) {
            map.put("shootId", shootId);
        }
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // All three strings are written even when null, which keeps their slots fixed so the
        // constructor can read them back by position.
        dest.writeString(content);
        dest.writeString(pid);
        dest.writeString(shootId);
    }

    protected AddShotCommentParams(Parcel in) {
        super(in);
        content = in.readString();
        pid = in.readString();
        shootId = in.readString();
    }

    public static final Creator<AddShotCommentParams> CREATOR = new Creator<AddShotCommentParams>() {
        @Override
        public AddShotCommentParams createFromParcel(Parcel in) {
            return new AddShotCommentParams(in);
        }

        @Override
        public AddShotCommentParams[] newArray(int size) {
            return new AddShotCommentParams[size];
        }
    };
}
