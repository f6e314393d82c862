/*
 * A page of push messages plus a flag for whether more data exists, parcelled after BaseResponse's
 * data. The list is written as a typed list of PushMsgChildEntity and rebuilt with that class's
 * CREATOR, then the flag follows as one byte.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class PushMessageResponse extends BaseResponse {

    private List<PushMsgChildEntity> list;
    private boolean noMoreData;

    public PushMessageResponse() {
    }

    public List<PushMsgChildEntity> getList() {
        return list;
    }

    public boolean isNoMoreData() {
        return noMoreData;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList records a length of -1 for a null list, and createTypedArrayList returns
        // null for that length, so a null list stays null after a round trip.
        dest.writeTypedList(list);
        // The flag is written as one byte, 1 for true and 0 for false. On reading, any non-zero
        // byte counts as true.
        dest.writeByte(noMoreData ? (byte) 1 : (byte) 0);
    }

    protected PushMessageResponse(Parcel in) {
        super(in);
        list = in.createTypedArrayList(PushMsgChildEntity.CREATOR);
        noMoreData = in.readByte() != 0;
    }

    public static final Creator<PushMessageResponse> CREATOR = new Creator<PushMessageResponse>() {
        @Override
        public PushMessageResponse createFromParcel(Parcel in) {
            return new PushMessageResponse(in);
        }

        @Override
        public PushMessageResponse[] newArray(int size) {
            return new PushMessageResponse[size];
        }
    };
}
