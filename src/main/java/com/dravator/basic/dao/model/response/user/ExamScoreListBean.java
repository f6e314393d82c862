/*
 * Response type with no fields beyond BaseResponse. writeToParcel and the Parcel constructor each
 * delegate only to the base class, so the parceled layout is unchanged from it.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class ExamScoreListBean extends BaseResponse {

    public ExamScoreListBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    /**
     * Must mirror writeToParcel; at present that means reading the base fields and nothing else.
     */
    protected ExamScoreListBean(Parcel in) {
        super(in);
    }

    public static final Creator<ExamScoreListBean> CREATOR = new Creator<ExamScoreListBean>() {
        @Override
        public ExamScoreListBean createFromParcel(Parcel in) {
            return new ExamScoreListBean(in);
        }

        @Override
        public ExamScoreListBean[] newArray(int size) {
            return new ExamScoreListBean[size];
        }
    };
}
