/*
 * Holds the parameters for fetching a page of top-level comments on a content item. Alongside the
 * item, it carries how many child replies to include and a sort style. getMap adds these to the
 * map that the base list class fills, sending the same id under both "id" and "contentId". isPost
 * is kept and parcelled but never put into the map; callers read it through isPost(), which
 * compares it against 1.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseListParam;

import java.util.HashMap;

public class GetFirstCommentListParams extends BaseListParam {
    private String id;
    /**
     * Defaults to 2 when the no-arg constructor is used; a parcelled copy takes whatever value was
     * written.
     */
    private int childSize = 2;
    private int isPost;
    private int commentSortStyle;

    public int getChildSize() {
        return childSize;
    }

    public int getCommentSortStyle() {
        return commentSortStyle;
    }

    public String getId() {
        return id;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // The id is sent twice, under "id" and "contentId", with no null check, so a null id still
        // produces both keys.
        map.put("id", id);
        map.put("contentId", id);
        map.put("childSize", String.valueOf(childSize));
        map.put("commentSortStyle", String.valueOf(commentSortStyle));
        return map;
    }

    /**
     * Only the stored value 1 counts as true; 0 or any other number gives false.
     */
    public boolean isPost() {
        return isPost == 1;
    }

    public void setChildSize(int childSize) {
        this.childSize = childSize;
    }

    public void setCommentSortStyle(int commentSortStyle) {
        this.commentSortStyle = commentSortStyle;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPost(int isPost) {
        this.isPost = isPost;
    }



    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(id);
        dest.writeInt(childSize);
        dest.writeInt(isPost);
        dest.writeInt(commentSortStyle);
    }

    public GetFirstCommentListParams() {

    }

    /**
     * Reads in the order writeToParcel writes: base fields, id, childSize, isPost,
     * commentSortStyle.
     */
    public GetFirstCommentListParams(android.os.Parcel in) {
        super(in);
        id = in.readString();
        childSize = in.readInt();
        isPost = in.readInt();
        commentSortStyle = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public static final Parcelable.Creator<GetFirstCommentListParams> CREATOR = new Parcelable.Creator<GetFirstCommentListParams>() {
        @Override
        public GetFirstCommentListParams createFromParcel(Parcel source) {
            return new GetFirstCommentListParams(source);
        }

        @Override
        public GetFirstCommentListParams[] newArray(int size) {
            return new GetFirstCommentListParams[size];
        }
    };

}
