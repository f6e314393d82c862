/*
 * Parcelable response declaring no fields of its own. Writing and reading forward to BaseResponse
 * only, so both sides agree on the layout without extra code.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class ExamSpecialListBean extends BaseResponse {

    public ExamSpecialListBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected ExamSpecialListBean(Parcel in) {
        super(in);
    }

    /**
     * Creator used by Parcel readers. createFromParcel uses the protected constructor, and
     * newArray allocates arrays of the given size.
     */
    public static final Creator<ExamSpecialListBean> CREATOR = new Creator<ExamSpecialListBean>() {
        @Override
        public ExamSpecialListBean createFromParcel(Parcel in) {
            return new ExamSpecialListBean(in);
        }

        @Override
        public ExamSpecialListBean[] newArray(int size) {
            return new ExamSpecialListBean[size];
        }
    };
}
