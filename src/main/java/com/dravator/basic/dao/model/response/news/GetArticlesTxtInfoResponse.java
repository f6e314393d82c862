/*
 * Adds no fields to BaseResponse. Its Parcel methods only delegate to the base part, and CREATOR
 * lets Android rebuild the object as this subclass.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class GetArticlesTxtInfoResponse extends BaseResponse {

    public GetArticlesTxtInfoResponse() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only the base part.
        super.writeToParcel(dest, flags);
    }

    protected GetArticlesTxtInfoResponse(Parcel in) {
        super(in);
    }

    /**
     * Needed so that unparceling yields this type rather than the base type.
     */
    public static final Creator<GetArticlesTxtInfoResponse> CREATOR = new Creator<GetArticlesTxtInfoResponse>() {
        @Override
        public GetArticlesTxtInfoResponse createFromParcel(Parcel in) {
            return new GetArticlesTxtInfoResponse(in);
        }

        @Override
        public GetArticlesTxtInfoResponse[] newArray(int size) {
            return new GetArticlesTxtInfoResponse[size];
        }
    };
}
