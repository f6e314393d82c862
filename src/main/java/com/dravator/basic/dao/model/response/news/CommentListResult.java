/*
 * A page of comments on top of BaseResponse, with the page number and the page total. Parceling
 * writes the base part, then the comment list, pageNum and pages. Each comment carries its own
 * nested replies along with it.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class CommentListResult extends BaseResponse {

    private List<CommentBean> list;
    private int pageNum;
    private int pages;

    public CommentListResult() {
    }

    public CommentListResult(boolean a0) {
    }

    public List<CommentBean> getList() {
        return list;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPages() {
        return pages;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base part goes first to match the super(in) call in the Parcel constructor.
        super.writeToParcel(dest, flags);
        // Each CommentBean writes its full reply tree. A null list is read back as null.
        dest.writeTypedList(list);
        dest.writeInt(pageNum);
        dest.writeInt(pages);
    }

    protected CommentListResult(Parcel in) {
        super(in);
        // Rebuilds each comment, and its replies, through CommentBean.CREATOR.
        list = in.createTypedArrayList(CommentBean.CREATOR);
        pageNum = in.readInt();
        pages = in.readInt();
    }

    public static final Creator<CommentListResult> CREATOR = new Creator<CommentListResult>() {
        @Override
        public CommentListResult createFromParcel(Parcel in) {
            return new CommentListResult(in);
        }

        @Override
        public CommentListResult[] newArray(int size) {
            return new CommentListResult[size];
        }
    };
}
