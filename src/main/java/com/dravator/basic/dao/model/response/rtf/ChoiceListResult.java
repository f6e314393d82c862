/*
 * Extends the base reply with a list of VodProgramBean and parcels it after the base fields,
 * rebuilding each element through VodProgramBean.CREATOR.
 */
package com.dravator.basic.dao.model.response.rtf;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

/** The programs of a choice list (a category's "more" list, a search): the reply's list, as VodProgramListResult carries it. */
public class ChoiceListResult extends BaseResponse {

    private List<VodProgramBean> list;

    public ChoiceListResult() {
    }

    public List<VodProgramBean> getList() {
        return list;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList writes a count and then each bean via its own writeToParcel; a null list
        // is written as count -1.
        dest.writeTypedList(list);
    }

    protected ChoiceListResult(Parcel in) {
        super(in);
        // Must run after super(in) because the base fields were written first;
        // createTypedArrayList returns null for a count of -1, so getList may return null.
        list = in.createTypedArrayList(VodProgramBean.CREATOR);
    }

    public static final Creator<ChoiceListResult> CREATOR = new Creator<ChoiceListResult>() {
        @Override
        public ChoiceListResult createFromParcel(Parcel in) {
            return new ChoiceListResult(in);
        }

        @Override
        public ChoiceListResult[] newArray(int size) {
            return new ChoiceListResult[size];
        }
    };
}
