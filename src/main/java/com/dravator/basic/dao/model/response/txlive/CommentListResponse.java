/*
 * Adds nothing to the shared response type; parceling just delegates to the base class. Its own
 * CREATOR lets a Parcel rebuild this subclass rather than another type.
 */
package com.dravator.basic.dao.model.response.txlive;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class CommentListResponse extends BaseResponse {

    public CommentListResponse() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected CommentListResponse(Parcel in) {
        // Reads only the base fields, matching what writeToParcel wrote.
        super(in);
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
