/*
 * Adds no fields to BaseResponse. Both writeToParcel and the Parcel constructor only delegate to
 * the parent, so the parcel holds BaseResponse's data and nothing more.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class MyAccountResponse extends BaseResponse {

    public MyAccountResponse() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected MyAccountResponse(Parcel in) {
        super(in);
    }

    /**
     * Android looks up this static CREATOR field to unparcel the class. createFromParcel goes
     * through the protected Parcel constructor, and newArray returns an array of the requested
     * size filled with nulls.
     */
    public static final Creator<MyAccountResponse> CREATOR = new Creator<MyAccountResponse>() {
        @Override
        public MyAccountResponse createFromParcel(Parcel in) {
            return new MyAccountResponse(in);
        }

        @Override
        public MyAccountResponse[] newArray(int size) {
            return new MyAccountResponse[size];
        }
    };
}
