/*
 * Parcelable response with no state of its own: writeToParcel and the Parcel constructor just call
 * the BaseResponse versions, so the parcel layout is the same as the base class's.
 */
package com.dravator.basic.dao.model.response.allive;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class ALLiveFinishResponse extends BaseResponse {

    public ALLiveFinishResponse() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected ALLiveFinishResponse(Parcel in) {
        super(in);
    }

    /**
     * Android looks up this CREATOR to unmarshal the type; createFromParcel goes through the
     * protected constructor.
     */
    public static final Creator<ALLiveFinishResponse> CREATOR = new Creator<ALLiveFinishResponse>() {
        @Override
        public ALLiveFinishResponse createFromParcel(Parcel in) {
            return new ALLiveFinishResponse(in);
        }

        @Override
        public ALLiveFinishResponse[] newArray(int size) {
            return new ALLiveFinishResponse[size];
        }
    };
}
