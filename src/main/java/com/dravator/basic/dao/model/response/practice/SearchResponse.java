/*
 * Adds no data to BaseResponse; writeToParcel and the Parcel constructor only call the base class,
 * so the parcel holds the base fields.
 */
package com.dravator.basic.dao.model.response.practice;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class SearchResponse extends BaseResponse {

    public SearchResponse() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected SearchResponse(Parcel in) {
        super(in);
    }

    /**
     * CREATOR must stay public static final and keep this name, because Parcel reads it from the
     * class to recreate SearchResponse instances.
     */
    public static final Creator<SearchResponse> CREATOR = new Creator<SearchResponse>() {
        @Override
        public SearchResponse createFromParcel(Parcel in) {
            return new SearchResponse(in);
        }

        @Override
        public SearchResponse[] newArray(int size) {
            return new SearchResponse[size];
        }
    };
}
