/*
 * BaseResponse subtype with an empty body: the parcel methods only call the superclass, so any
 * data the parcel carries comes from the base fields.
 */
package com.dravator.basic.dao.model.response.allive;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class SubscribeMediaListResponse extends BaseResponse {

    public SubscribeMediaListResponse() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected SubscribeMediaListResponse(Parcel in) {
        super(in);
    }

    /**
     * Android uses this CREATOR to unmarshal the class; it hands the Parcel to the protected
     * constructor, which reads the base fields.
     */
    public static final Creator<SubscribeMediaListResponse> CREATOR = new Creator<SubscribeMediaListResponse>() {
        @Override
        public SubscribeMediaListResponse createFromParcel(Parcel in) {
            return new SubscribeMediaListResponse(in);
        }

        @Override
        public SubscribeMediaListResponse[] newArray(int size) {
            return new SubscribeMediaListResponse[size];
        }
    };
}
