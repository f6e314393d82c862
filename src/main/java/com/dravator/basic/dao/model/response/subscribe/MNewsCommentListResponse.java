/*
 * Carries a list of entries of type MNewsCommentResponse through an Android Parcel, writing the
 * inherited base fields first and then the list, and reading them back in the same order through
 * the CREATOR.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class MNewsCommentListResponse extends BaseResponse {

    private List<MNewsCommentResponse> list;

    public MNewsCommentListResponse() {
    }

    public List<MNewsCommentResponse> getList() {
        return list;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList writes each element through its own writeToParcel; a null list is written
        // as a marker that createTypedArrayList turns back into null.
        dest.writeTypedList(list);
    }

    protected MNewsCommentListResponse(Parcel in) {
        super(in);
        list = in.createTypedArrayList(MNewsCommentResponse.CREATOR);
    }

    public static final Creator<MNewsCommentListResponse> CREATOR = new Creator<MNewsCommentListResponse>() {
        @Override
        public MNewsCommentListResponse createFromParcel(Parcel in) {
            return new MNewsCommentListResponse(in);
        }

        @Override
        public MNewsCommentListResponse[] newArray(int size) {
            return new MNewsCommentListResponse[size];
        }
    };
}
