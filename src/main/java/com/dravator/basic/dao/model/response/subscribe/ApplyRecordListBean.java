/*
 * Adds no fields to its superclass, so writeToParcel and the parcel constructor only delegate to
 * super. CREATOR is what lets a parceled instance come back as ApplyRecordListBean rather than as
 * its superclass.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class ApplyRecordListBean extends BaseResponse {

    public ApplyRecordListBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected ApplyRecordListBean(Parcel in) {
        super(in);
    }

    public static final Creator<ApplyRecordListBean> CREATOR = new Creator<ApplyRecordListBean>() {
        @Override
        public ApplyRecordListBean createFromParcel(Parcel in) {
            return new ApplyRecordListBean(in);
        }

        @Override
        public ApplyRecordListBean[] newArray(int size) {
            return new ApplyRecordListBean[size];
        }
    };
}
