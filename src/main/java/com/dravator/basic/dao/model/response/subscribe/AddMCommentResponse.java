/*
 * Wraps a single MNewsCommentResponse and carries it through a Parcel after the superclass's
 * fields.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class AddMCommentResponse extends BaseResponse {

    private MNewsCommentResponse comment;

    public AddMCommentResponse() {
    }

    public MNewsCommentResponse getComment() {
        return comment;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeParcelable stores the comment's class name before its body, and readParcelable
        // finds that class through MNewsCommentResponse's class loader. A null comment stays null.
        dest.writeParcelable(comment, flags);
    }

    protected AddMCommentResponse(Parcel in) {
        super(in);
        comment = in.readParcelable(MNewsCommentResponse.class.getClassLoader());
    }

    public static final Creator<AddMCommentResponse> CREATOR = new Creator<AddMCommentResponse>() {
        @Override
        public AddMCommentResponse createFromParcel(Parcel in) {
            return new AddMCommentResponse(in);
        }

        @Override
        public AddMCommentResponse[] newArray(int size) {
            return new AddMCommentResponse[size];
        }
    };
}
