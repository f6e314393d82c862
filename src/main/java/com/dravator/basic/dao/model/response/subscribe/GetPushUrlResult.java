/*
 * Declares no fields beyond its superclass, so parceling simply defers to super in both
 * directions. The CREATOR rebuilds a parceled instance as GetPushUrlResult rather than as the base
 * response type.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class GetPushUrlResult extends BaseResponse {

    public GetPushUrlResult() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected GetPushUrlResult(Parcel in) {
        super(in);
    }

    public static final Creator<GetPushUrlResult> CREATOR = new Creator<GetPushUrlResult>() {
        @Override
        public GetPushUrlResult createFromParcel(Parcel in) {
            return new GetPushUrlResult(in);
        }

        @Override
        public GetPushUrlResult[] newArray(int size) {
            return new GetPushUrlResult[size];
        }
    };
}
