/*
 * Collects the parameters for a paged list of child comments, adding comment, user and reply
 * identifiers, a sort style, a post marker and a timestamp to the parent's list parameters. The
 * string fields go into the request map only when non-null. currentTimeMillis and isPost are
 * always sent as decimal text. writeToParcel and the protected constructor move the same fields
 * through a Parcel in one matching order after the parent's data.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseListParam;
import java.util.HashMap;

public class GetChildCommentListParams extends BaseListParam {

    private String commentId;
    private String commentSortStyle;
    private String commentUserId;
    /**
     * Holds whatever the caller passes to setCurrentTimeMillis. It is 0 if the setter is never
     * called, and it is then sent as "0".
     */
    private long currentTimeMillis;
    private String id;
    private int isPost;
    private String post;
    private String replyId;

    public GetChildCommentListParams() {
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setCommentSortStyle(String commentSortStyle) {
        this.commentSortStyle = commentSortStyle;
    }

    public void setCommentUserId(String commentUserId) {
        this.commentUserId = commentUserId;
    }

    public void setCurrentTimeMillis(long currentTimeMillis) {
        this.currentTimeMillis = currentTimeMillis;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsPost(int isPost) {
        this.isPost = isPost;
    }

    public void setPost(String post) {
        this.post = post;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    @Override
    public HashMap<String, String> getMap() {
        // Lets the parent fill the inherited map before the comment-specific keys are added.
        super.getMap();
        if (commentId != null) {
            map.put("commentId", commentId);
        }
        if (commentSortStyle != null) {
            map.put("commentSortStyle", commentSortStyle);
        }
        if (commentUserId != null) {
            map.put("commentUserId", commentUserId);
        }
        // Always present. String.valueOf on a long gives plain digits, for example 1700000000000L
        // becomes "1700000000000".
        map.put("currentTimeMillis", String.valueOf(currentTimeMillis));
        if (id != null) {
            map.put("id", id);
        }
        // Always present as well, so an unset isPost goes out as "0".
        map.put("isPost", String.valueOf(isPost));
        if (post != null) {
            map.put("post", post);
        }
        if (replyId != null) {
            map.put("replyId", replyId);
        }
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(commentId);
        dest.writeString(commentSortStyle);
        dest.writeString(commentUserId);
        // The long and, two writes later, the int sit between strings. Their read calls must stay
        // at the same positions in the constructor.
        dest.writeLong(currentTimeMillis);
        dest.writeString(id);
        dest.writeInt(isPost);
        dest.writeString(post);
        dest.writeString(replyId);
    }

    /**
     * Mirrors writeToParcel field by field: parent first, then three strings, the long, a string,
     * the int and two strings.
     */
    protected GetChildCommentListParams(Parcel in) {
        super(in);
        commentId = in.readString();
        commentSortStyle = in.readString();
        commentUserId = in.readString();
        currentTimeMillis = in.readLong();
        id = in.readString();
        isPost = in.readInt();
        post = in.readString();
        replyId = in.readString();
    }

    public static final Creator<GetChildCommentListParams> CREATOR = new Creator<GetChildCommentListParams>() {
        @Override
        public GetChildCommentListParams createFromParcel(Parcel in) {
            return new GetChildCommentListParams(in);
        }

        @Override
        public GetChildCommentListParams[] newArray(int size) {
            return new GetChildCommentListParams[size];
        }
    };
}
