/*
 * Gives BaseResponse a distinct type with no added fields; parcelling is passed to the base class
 * in both directions.
 */
package com.dravator.basic.dao.model.response.practice;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class PracticeActionResponse extends BaseResponse {

    /**
     * The public no-argument constructor gives an empty reply; describeContents is inherited from
     * BaseResponse because it is not declared here.
     */
    public PracticeActionResponse() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected PracticeActionResponse(Parcel in) {
        super(in);
    }

    public static final Creator<PracticeActionResponse> CREATOR = new Creator<PracticeActionResponse>() {
        @Override
        public PracticeActionResponse createFromParcel(Parcel in) {
            return new PracticeActionResponse(in);
        }

        @Override
        public PracticeActionResponse[] newArray(int size) {
            return new PracticeActionResponse[size];
        }
    };
}
