/*
 * Parcelable response type that declares no fields of its own. Both parceling paths only pass
 * through to BaseResponse, so a round trip keeps exactly what the base class writes.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class ApperciateBean extends BaseResponse {

    public ApperciateBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    /**
     * Must stay paired with writeToParcel: any field added later has to be read here in the same
     * position it is written.
     */
    protected ApperciateBean(Parcel in) {
        super(in);
    }

    public static final Creator<ApperciateBean> CREATOR = new Creator<ApperciateBean>() {
        @Override
        public ApperciateBean createFromParcel(Parcel in) {
            return new ApperciateBean(in);
        }

        @Override
        public ApperciateBean[] newArray(int size) {
            return new ApperciateBean[size];
        }
    };
}
