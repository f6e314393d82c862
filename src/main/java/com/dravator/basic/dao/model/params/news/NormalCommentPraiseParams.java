/*
 * Holds the parameters for liking a comment. getMap adds the comment ID and the current user's ID,
 * which is read from UserCache when the map is built rather than stored in the object. isPost and
 * commentUserId are kept for callers but are never put into the map. Only commentId and isPost
 * travel through a Parcel.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.appConfig.UserCache;
import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class NormalCommentPraiseParams extends BaseParam {
    private String commentId;
    private int isPost;
    private String commentUserId;

    public String getCommentId() {
        return commentId;
    }

    public String getCommentUserId() {
        return commentUserId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("commentId",commentId);
        // The user is looked up on each call, so a map built after a login or logout reflects the
        // new state; no null check is made on the result.
        map.put("userId", UserCache.getInstance().getUserId());
        return map;
    }

    public boolean isPost() {
        // True only when isPost was set to exactly 1.
        return isPost == 1;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setCommentUserId(String commentUserId) {
        this.commentUserId = commentUserId;
    }

    public void setIsPost(int isPost) {
        this.isPost = isPost;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(commentId);
        dest.writeInt(isPost);
    }

    public NormalCommentPraiseParams() {
    }

    public NormalCommentPraiseParams(android.os.Parcel in) {
        // Reads commentId, then isPost, the order writeToParcel writes them after the base fields.
        super(in);
        commentId = in.readString();
        isPost = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public static final Parcelable.Creator<NormalCommentPraiseParams> CREATOR = new Parcelable.Creator<NormalCommentPraiseParams>() {
        @Override
        public NormalCommentPraiseParams createFromParcel(Parcel source) {
            return new NormalCommentPraiseParams(source);
        }

        @Override
        public NormalCommentPraiseParams[] newArray(int size) {
            return new NormalCommentPraiseParams[size];
        }
    };
}
