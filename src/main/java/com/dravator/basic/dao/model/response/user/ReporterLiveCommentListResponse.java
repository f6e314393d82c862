/*
 * Extends BaseResponse without adding fields. Writing and reading a parcel both go only through
 * the parent's implementation.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class ReporterLiveCommentListResponse extends BaseResponse {

    public ReporterLiveCommentListResponse() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected ReporterLiveCommentListResponse(Parcel in) {
        super(in);
    }

    /**
     * Android finds this static CREATOR when unparcelling. createFromParcel calls the protected
     * Parcel constructor, which reads only the parent's data, and newArray returns an array of
     * nulls of the requested size.
     */
    public static final Creator<ReporterLiveCommentListResponse> CREATOR = new Creator<ReporterLiveCommentListResponse>() {
        @Override
        public ReporterLiveCommentListResponse createFromParcel(Parcel in) {
            return new ReporterLiveCommentListResponse(in);
        }

        @Override
        public ReporterLiveCommentListResponse[] newArray(int size) {
            return new ReporterLiveCommentListResponse[size];
        }
    };
}
