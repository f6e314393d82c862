/*
 * Declares no fields of its own and routes parcelling through BaseResponse, so it carries exactly
 * the base reply's data under this type.
 */
package com.dravator.basic.dao.model.response.practice;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class MySubsHistoryBean extends BaseResponse {

    public MySubsHistoryBean() {
    }

    /**
     * A field added here has to be written after super and read after super(in), in the same
     * order, or the base data read back would be misaligned.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected MySubsHistoryBean(Parcel in) {
        super(in);
    }

    public static final Creator<MySubsHistoryBean> CREATOR = new Creator<MySubsHistoryBean>() {
        @Override
        public MySubsHistoryBean createFromParcel(Parcel in) {
            return new MySubsHistoryBean(in);
        }

        @Override
        public MySubsHistoryBean[] newArray(int size) {
            return new MySubsHistoryBean[size];
        }
    };
}
