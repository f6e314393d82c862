/*
 * Carries a list of LastPeriodBean after BaseResponse's fields and sends both through a Parcel.
 */
package com.dravator.basic.dao.model.response.paper;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class PaperLastPeriodResult extends BaseResponse {

    private List<LastPeriodBean> list;

    public PaperLastPeriodResult() {
    }

    public List<LastPeriodBean> getList() {
        return list;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeValue on a List writes a list tag and then each element along with its class name;
        // a null list can also be written.
        dest.writeValue(list);
    }

    protected PaperLastPeriodResult(Parcel in) {
        super(in);
        // readValue rebuilds an ArrayList, using this class's loader to resolve the element class;
        // the cast to List<LastPeriodBean> is unchecked.
        list = (List<LastPeriodBean>) in.readValue(getClass().getClassLoader());
    }

    public static final Creator<PaperLastPeriodResult> CREATOR = new Creator<PaperLastPeriodResult>() {
        @Override
        public PaperLastPeriodResult createFromParcel(Parcel in) {
            return new PaperLastPeriodResult(in);
        }

        @Override
        public PaperLastPeriodResult[] newArray(int size) {
            return new PaperLastPeriodResult[size];
        }
    };
}
