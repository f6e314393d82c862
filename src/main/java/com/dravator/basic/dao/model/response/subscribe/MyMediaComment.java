/*
 * Holds an entry's content and id plus the id, title and type of the content it refers to, paging
 * numbers and a list of further entries of the same class, and round-trips all of it through a
 * Parcel. Base fields come first, then the own fields in one fixed order on both the write and
 * read side.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class MyMediaComment extends BaseResponse {

    private String content;
    private String contentId;
    private String contentTitle;
    private int contentType;
    private String id;
    /**
     * Nested entries of this same type; each is written with its own writeToParcel, so nesting of
     * any depth round-trips.
     */
    private List<MyMediaComment> list;
    private int pageNum;
    private int pages;
    private int mListpattern;

    public MyMediaComment() {
    }

    public String getContent() {
        return content;
    }

    public String getContentId() {
        return contentId;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public int getContentType() {
        return contentType;
    }

    public String getId() {
        return id;
    }

    public List<MyMediaComment> getList() {
        return list;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPages() {
        return pages;
    }

    public int getmListpattern() {
        return mListpattern;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(content);
        dest.writeString(contentId);
        dest.writeString(contentTitle);
        dest.writeInt(contentType);
        dest.writeString(id);
        // Placed between id and pageNum; the constructor reads it at the same position.
        dest.writeTypedList(list);
        dest.writeInt(pageNum);
        dest.writeInt(pages);
        dest.writeInt(mListpattern);
    }

    protected MyMediaComment(Parcel in) {
        super(in);
        content = in.readString();
        contentId = in.readString();
        contentTitle = in.readString();
        contentType = in.readInt();
        id = in.readString();
        // Static initialization runs before any instance is built, so CREATOR is already set when
        // this recursive read uses it.
        list = in.createTypedArrayList(CREATOR);
        pageNum = in.readInt();
        pages = in.readInt();
        mListpattern = in.readInt();
    }

    public static final Creator<MyMediaComment> CREATOR = new Creator<MyMediaComment>() {
        @Override
        public MyMediaComment createFromParcel(Parcel in) {
            return new MyMediaComment(in);
        }

        @Override
        public MyMediaComment[] newArray(int size) {
            return new MyMediaComment[size];
        }
    };
}
