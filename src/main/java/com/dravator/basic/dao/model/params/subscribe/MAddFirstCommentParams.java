/*
 * Collects the text and identifiers for adding a comment, fills a request map with those that are
 * set, and flattens them to a Parcel so an instance can pass between Android components. Callers
 * set fields through the setters. getMap then adds each non-null field, under a key equal to its
 * field name, on top of the entries BaseParam contributes. writeToParcel and the Parcel
 * constructor handle the six strings in one fixed order, after the superclass part.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class MAddFirstCommentParams extends BaseParam {

    private String content;
    private String contentId;
    private String replyId;
    private String firstCommentId;
    private String txt;
    private String post;

    public MAddFirstCommentParams() {
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public void setFirstCommentId(String firstCommentId) {
        this.firstCommentId = firstCommentId;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public void setPost(String post) {
        this.post = post;
    }

    @Override
    public HashMap<String, String> getMap() {
        // Runs first so the parent's entries are already in the shared map before these keys go
        // in; a key with the same name here would replace the parent's value.
        super.getMap();
        if (content != null) {
            map.put("content", content);
        }
        if (contentId != null) {
            map.put("contentId", contentId);
        }
        if (replyId != null) {
            map.put("replyId", replyId);
        }
        if (firstCommentId != null) {
            map.put("firstCommentId", firstCommentId);
        }
        if (txt != null) {
            map.put("txt", txt);
        }
        if (post != null) {
            map.put("post", post);
        }
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The six strings follow the superclass data in this order. Adding or moving a field needs
        // the same change in the Parcel constructor, or every later value is read into the wrong
        // field.
        super.writeToParcel(dest, flags);
        dest.writeString(content);
        dest.writeString(contentId);
        dest.writeString(replyId);
        dest.writeString(firstCommentId);
        dest.writeString(txt);
        dest.writeString(post);
    }

    protected MAddFirstCommentParams(Parcel in) {
        super(in);
        content = in.readString();
        contentId = in.readString();
        replyId = in.readString();
        firstCommentId = in.readString();
        txt = in.readString();
        post = in.readString();
    }

    public static final Creator<MAddFirstCommentParams> CREATOR = new Creator<MAddFirstCommentParams>() {
        @Override
        public MAddFirstCommentParams createFromParcel(Parcel in) {
            return new MAddFirstCommentParams(in);
        }

        @Override
        public MAddFirstCommentParams[] newArray(int size) {
            return new MAddFirstCommentParams[size];
        }
    };
}
