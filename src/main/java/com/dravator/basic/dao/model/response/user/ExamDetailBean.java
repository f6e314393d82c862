/*
 * Response type with no own fields. Parceling in both directions is pure delegation to
 * BaseResponse, so a round trip keeps just the base data.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class ExamDetailBean extends BaseResponse {

    public ExamDetailBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    /**
     * super(in) is the only read, matching writeToParcel's single call to the base writer.
     */
    protected ExamDetailBean(Parcel in) {
        super(in);
    }

    public static final Creator<ExamDetailBean> CREATOR = new Creator<ExamDetailBean>() {
        @Override
        public ExamDetailBean createFromParcel(Parcel in) {
            return new ExamDetailBean(in);
        }

        @Override
        public ExamDetailBean[] newArray(int size) {
            return new ExamDetailBean[size];
        }
    };
}
