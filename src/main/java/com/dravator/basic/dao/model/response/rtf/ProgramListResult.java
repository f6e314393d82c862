/*
 * Adds a list of ProgramBean to the base reply and parcels it after the base fields; the list is
 * rebuilt element by element through ProgramBean.CREATOR.
 */
package com.dravator.basic.dao.model.response.rtf;

import java.util.List;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class ProgramListResult extends BaseResponse {

    /** A channel's programs (getChannelProgramList). */
    private List<ProgramBean> list;

    public ProgramListResult() {
    }

    public List<ProgramBean> getList() {
        return list;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after super so the base class's data comes first; the Parcel constructor reads
        // in that same order.
        dest.writeTypedList(list);
    }

    protected ProgramListResult(Parcel in) {
        super(in);
        // createTypedArrayList returns null for a list written as null (count -1), so getList can
        // return null after a round trip.
        list = in.createTypedArrayList(ProgramBean.CREATOR);
    }

    /**
     * Android uses this CREATOR to rebuild ProgramListResult, and newArray lets Parcel allocate
     * typed arrays of it.
     */
    public static final Creator<ProgramListResult> CREATOR = new Creator<ProgramListResult>() {
        @Override
        public ProgramListResult createFromParcel(Parcel in) {
            return new ProgramListResult(in);
        }

        @Override
        public ProgramListResult[] newArray(int size) {
            return new ProgramListResult[size];
        }
    };
}
