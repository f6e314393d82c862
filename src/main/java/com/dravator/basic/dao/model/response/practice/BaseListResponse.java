/*
 * Defines a list-style response type that, in the shown code, holds only BaseResponse's fields and
 * parcels them through the base class.
 */
package com.dravator.basic.dao.model.response.practice;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class BaseListResponse extends BaseResponse {

    public BaseListResponse() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected BaseListResponse(Parcel in) {
        super(in);
    }

    /**
     * CREATOR yields a BaseListResponse, not a plain BaseResponse, on unparcelling.
     */
    public static final Creator<BaseListResponse> CREATOR = new Creator<BaseListResponse>() {
        @Override
        public BaseListResponse createFromParcel(Parcel in) {
            return new BaseListResponse(in);
        }

        @Override
        public BaseListResponse[] newArray(int size) {
            return new BaseListResponse[size];
        }
    };
}
