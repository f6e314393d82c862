/*
 * Adds nothing to BaseResponse; its Parcel methods only forward to the base class.
 */
package com.dravator.basic.dao.model.response.practice;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class FieldBean extends BaseResponse {

    public FieldBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected FieldBean(Parcel in) {
        super(in);
    }

    /**
     * Gives Android a CREATOR so a parcelled FieldBean comes back as a FieldBean.
     */
    public static final Creator<FieldBean> CREATOR = new Creator<FieldBean>() {
        @Override
        public FieldBean createFromParcel(Parcel in) {
            return new FieldBean(in);
        }

        @Override
        public FieldBean[] newArray(int size) {
            return new FieldBean[size];
        }
    };
}
