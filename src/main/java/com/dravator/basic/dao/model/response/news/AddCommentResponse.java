/*
 * Parcelable BaseResponse that carries one nested CommentBean. writeToParcel writes the base part
 * and then the comment with writeParcelable, which records the class name first. The Parcel
 * constructor reads the base part and then calls readParcelable with CommentBean's class loader,
 * getting null back if null was written. CREATOR routes unparcelling to that constructor.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import com.dravator.basic.common.base.BaseResponse;

public class AddCommentResponse extends BaseResponse {

    private CommentBean comment;

    public AddCommentResponse() {
    }

    public CommentBean getComment() {
        return comment;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(comment, flags);
    }

    protected AddCommentResponse(Parcel in) {
        super(in);
        comment = in.readParcelable(CommentBean.class.getClassLoader());
    }

    public static final Creator<AddCommentResponse> CREATOR = new Creator<AddCommentResponse>() {
        @Override
        public AddCommentResponse createFromParcel(Parcel in) {
            return new AddCommentResponse(in);
        }

        @Override
        public AddCommentResponse[] newArray(int size) {
            return new AddCommentResponse[size];
        }
    };
}
