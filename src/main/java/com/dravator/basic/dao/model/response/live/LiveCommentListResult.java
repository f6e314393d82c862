/*
 * Adds a page number to BaseResponse and carries both through an Android Parcel; pageNum can be
 * set but has no getter here.
 */
package com.dravator.basic.dao.model.response.live;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class LiveCommentListResult extends BaseResponse {

    private int pageNum;

    public LiveCommentListResult() {
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // pageNum goes after the base fields, matching the Parcel constructor, which reads it
        // after super(in).
        dest.writeInt(pageNum);
    }

    protected LiveCommentListResult(Parcel in) {
        super(in);
        // Reads the int that writeToParcel wrote last.
        pageNum = in.readInt();
    }

    public static final Creator<LiveCommentListResult> CREATOR = new Creator<LiveCommentListResult>() {
        @Override
        public LiveCommentListResult createFromParcel(Parcel in) {
            return new LiveCommentListResult(in);
        }

        @Override
        public LiveCommentListResult[] newArray(int size) {
            return new LiveCommentListResult[size];
        }
    };
}
