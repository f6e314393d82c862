/*
 * Holds one page of comment entries with untyped elements, plus the current page number and the
 * total page count, and parcels them after the superclass's fields.
 */
package com.dravator.basic.dao.model.response.strait;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class CommentListResponse extends BaseResponse {

    private List<Object> list;
    private int pageNum;
    private int pages;

    public CommentListResponse() {
    }

    public List<Object> getList() {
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
        super.writeToParcel(dest, flags);
        // writeValue tags the list and each element with its runtime type, so every element must
        // be a value Parcel can write. The two ints follow and are read back in the same order.
        dest.writeValue(list);
        dest.writeInt(pageNum);
        dest.writeInt(pages);
    }

    protected CommentListResponse(Parcel in) {
        super(in);
        // The unchecked cast relies on the value read being the List or null that writeValue
        // stored.
        list = (List<Object>) in.readValue(getClass().getClassLoader());
        pageNum = in.readInt();
        pages = in.readInt();
    }

    public static final Creator<CommentListResponse> CREATOR = new Creator<CommentListResponse>() {
        @Override
        public CommentListResponse createFromParcel(Parcel in) {
            return new CommentListResponse(in);
        }

        @Override
        public CommentListResponse[] newArray(int size) {
            return new CommentListResponse[size];
        }
    };
}
