/*
 * Carries two comment identifiers for a request, as a string map for the call and as a Parcel for
 * passing between components. getMap extends the map BaseParam fills and adds each identifier only
 * when it is set. The Parcel constructor reads the identifiers back in the order writeToParcel
 * wrote them.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class MAddChildCommentParams extends BaseParam {

    /**
     * Apart from the Parcel constructor, no code in this class assigns these fields. On a fresh
     * instance both are null, so getMap omits both keys.
     */
    private String firstCommentId;
    private String replyId;

    public MAddChildCommentParams() {
    }

    public String getFirstCommentId() {
        return firstCommentId;
    }

    public String getReplyId() {
        return replyId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        if (firstCommentId != null) {
            map.put("firstCommentId", firstCommentId);
        }
        if (replyId != null) {
            map.put("replyId", replyId);
        }
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(firstCommentId);
        dest.writeString(replyId);
    }

    protected MAddChildCommentParams(Parcel in) {
        super(in);
        firstCommentId = in.readString();
        replyId = in.readString();
    }

    public static final Creator<MAddChildCommentParams> CREATOR = new Creator<MAddChildCommentParams>() {
        @Override
        public MAddChildCommentParams createFromParcel(Parcel in) {
            return new MAddChildCommentParams(in);
        }

        @Override
        public MAddChildCommentParams[] newArray(int size) {
            return new MAddChildCommentParams[size];
        }
    };
}
