/*
 * Parcelable response that adds nothing to BaseResponse. Both parceling paths call only the base
 * class, so their order is the base class's order.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class ExamListBean extends BaseResponse {

    public ExamListBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected ExamListBean(Parcel in) {
        super(in);
    }

    /**
     * createFromParcel goes through the protected constructor; newArray gives Parcel typed arrays.
     */
    public static final Creator<ExamListBean> CREATOR = new Creator<ExamListBean>() {
        @Override
        public ExamListBean createFromParcel(Parcel in) {
            return new ExamListBean(in);
        }

        @Override
        public ExamListBean[] newArray(int size) {
            return new ExamListBean[size];
        }
    };
}
