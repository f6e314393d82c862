/*
 * Defines a response type with no fields of its own. writeToParcel calls only super and the Parcel
 * constructor calls only super(in), so the two stay matched.
 */
package com.dravator.basic.dao.model.response.allive;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class EnterIMRoomResponse extends BaseResponse {

    public EnterIMRoomResponse() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected EnterIMRoomResponse(Parcel in) {
        super(in);
    }

    /**
     * Android needs this public static CREATOR to recreate the object from a Parcel.
     */
    public static final Creator<EnterIMRoomResponse> CREATOR = new Creator<EnterIMRoomResponse>() {
        @Override
        public EnterIMRoomResponse createFromParcel(Parcel in) {
            return new EnterIMRoomResponse(in);
        }

        @Override
        public EnterIMRoomResponse[] newArray(int size) {
            return new EnterIMRoomResponse[size];
        }
    };
}
