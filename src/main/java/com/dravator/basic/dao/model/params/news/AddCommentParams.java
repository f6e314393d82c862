/*
 * Gathers the fields for adding a comment or reply: target content, first comment id, reply
 * target, text, confirmed words and a post flag. getMap turns the non-null strings and the post
 * int into request entries, while writeToParcel and the Parcel constructor copy every field,
 * including isPost, in one fixed order after the parent's data.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class AddCommentParams extends BaseParam {

    private String contentId;
    private String firstCommentId;
    private String replyId;
    private String replyName;
    private String txt;
    private String words;
    private int post;
    /**
     * Kept only in the object and its Parcel form; getMap does not put it in the request map.
     */
    private boolean isPost;

    public AddCommentParams() {
    }

    public String getContentId() {
        return contentId;
    }

    public String getFirstCommentId() {
        return firstCommentId;
    }

    public String getReplyId() {
        return replyId;
    }

    public String getReplyName() {
        return replyName;
    }

    public String getTxt() {
        return txt;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setFirstCommentId(String firstCommentId) {
        this.firstCommentId = firstCommentId;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    /** 1 posts the comment at once, 0 holds it for review. */
    public void setPost(int post) {
        this.post = post;
    }

    public String getWords() {
        return words;
    }

    /** The sensitive words the user confirmed, joined with commas. */
    public void setWords(String words) {
        this.words = words;
    }

    public int getPost() {
        return post;
    }

    /** True when the comment is on a city post, which has its own endpoint. */
    public boolean isPost() {
        return isPost;
    }

    public void setIsPost(boolean isPost) {
        this.isPost = isPost;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Each string field goes in only when non-null, so when replyId and replyName are null
        // neither key is sent.
        if (contentId != null) {
            map.put("contentId", contentId);
        }
        if (firstCommentId != null) {
            map.put("firstCommentId", firstCommentId);
        }
        if (replyId != null) {
            map.put("replyId", replyId);
        }
        if (replyName != null) {
            map.put("replyName", replyName);
        }
        if (txt != null) {
            map.put("txt", txt);
        }
        if (words != null) {
            map.put("words", words);
        }
        // post is always included; if setPost was never called it is sent as "0".
        map.put("post", String.valueOf(post));
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(contentId);
        dest.writeString(firstCommentId);
        dest.writeString(replyId);
        dest.writeString(replyName);
        dest.writeString(txt);
        dest.writeString(words);
        dest.writeInt(post);
        // isPost is stored as one byte, 1 for true and 0 for false; the constructor turns any
        // non-zero byte back into true.
        dest.writeByte((byte) (isPost ? 1 : 0));
    }

    /**
     * Reads the six strings, then the int, then the byte, in exactly the order writeToParcel wrote
     * them; adding a field means adding it at the same spot in both methods.
     */
    protected AddCommentParams(Parcel in) {
        super(in);
        contentId = in.readString();
        firstCommentId = in.readString();
        replyId = in.readString();
        replyName = in.readString();
        txt = in.readString();
        words = in.readString();
        post = in.readInt();
        isPost = in.readByte() != 0;
    }

    public static final Creator<AddCommentParams> CREATOR = new Creator<AddCommentParams>() {
        @Override
        public AddCommentParams createFromParcel(Parcel in) {
            return new AddCommentParams(in);
        }

        @Override
        public AddCommentParams[] newArray(int size) {
            return new AddCommentParams[size];
        }
    };
}
