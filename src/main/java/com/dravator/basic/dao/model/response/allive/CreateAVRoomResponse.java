/*
 * BaseResponse subtype that holds nothing extra; its parcel round trip goes entirely through the
 * superclass write and read, with no fields of its own to keep in order.
 */
package com.dravator.basic.dao.model.response.allive;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class CreateAVRoomResponse extends BaseResponse {

    public CreateAVRoomResponse() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected CreateAVRoomResponse(Parcel in) {
        super(in);
    }

    /**
     * Android uses this factory to unmarshal the class; it delegates to the protected Parcel
     * constructor.
     */
    public static final Creator<CreateAVRoomResponse> CREATOR = new Creator<CreateAVRoomResponse>() {
        @Override
        public CreateAVRoomResponse createFromParcel(Parcel in) {
            return new CreateAVRoomResponse(in);
        }

        @Override
        public CreateAVRoomResponse[] newArray(int size) {
            return new CreateAVRoomResponse[size];
        }
    };
}
