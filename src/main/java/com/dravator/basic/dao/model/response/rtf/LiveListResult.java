/*
 * Carries a base reply plus a list of RTFLiveBean live entries, parcelled after the base fields
 * and restored with RTFLiveBean.CREATOR.
 */
package com.dravator.basic.dao.model.response.rtf;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class LiveListResult extends BaseResponse {

    private List<RTFLiveBean> list;

    public LiveListResult() {
    }

    public List<RTFLiveBean> getList() {
        return list;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList calls each bean's own writeToParcel, so a field added to RTFLiveBean
        // travels in this list without changes in this class.
        dest.writeTypedList(list);
    }

    protected LiveListResult(Parcel in) {
        super(in);
        // The read follows super(in) to match the write order; a list written as null (count -1)
        // comes back null, not empty.
        list = in.createTypedArrayList(RTFLiveBean.CREATOR);
    }

    public static final Creator<LiveListResult> CREATOR = new Creator<LiveListResult>() {
        @Override
        public LiveListResult createFromParcel(Parcel in) {
            return new LiveListResult(in);
        }

        @Override
        public LiveListResult[] newArray(int size) {
            return new LiveListResult[size];
        }
    };
}
