/*
 * Holds identifiers and an int level for a praise request, as a string map for the call and as a
 * Parcel for passing between components. getMap adds the three strings only when they are non-null
 * but always adds the level. writeToParcel and the Parcel constructor keep the strings and the int
 * in matching order.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class MCommentPraiseParams extends BaseParam {

    private String commentId;
    private String commentUserId;
    private String id;
    /**
     * A primitive, so it is never absent: an instance whose level was never set holds 0.
     */
    private int level;

    public MCommentPraiseParams() {
    }

    public String getCommentId() {
        return commentId;
    }

    public String getCommentUserId() {
        return commentUserId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        if (commentId != null) {
            map.put("commentId", commentId);
        }
        if (commentUserId != null) {
            map.put("commentUserId", commentUserId);
        }
        if (id != null) {
            map.put("id", id);
        }
        // The level is always sent. With no setLevel call, String.valueOf gives "0"; after
        // setLevel(2) it gives "2".
        map.put("level", String.valueOf(level));
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(commentId);
        dest.writeString(commentUserId);
        dest.writeString(id);
        // writeInt here pairs with readInt in the constructor; changing the type on only one side
        // misaligns the read.
        dest.writeInt(level);
    }

    protected MCommentPraiseParams(Parcel in) {
        super(in);
        commentId = in.readString();
        commentUserId = in.readString();
        id = in.readString();
        level = in.readInt();
    }

    public static final Creator<MCommentPraiseParams> CREATOR = new Creator<MCommentPraiseParams>() {
        @Override
        public MCommentPraiseParams createFromParcel(Parcel in) {
            return new MCommentPraiseParams(in);
        }

        @Override
        public MCommentPraiseParams[] newArray(int size) {
            return new MCommentPraiseParams[size];
        }
    };
}
