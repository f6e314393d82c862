/*
 * Adds no state of its own, so parceling delegates entirely to the superclass. CREATOR exists so
 * that an instance read from a Parcel is rebuilt as AuditStatusBean rather than as its superclass.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class AuditStatusBean extends BaseResponse {

    public AuditStatusBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected AuditStatusBean(Parcel in) {
        super(in);
    }

    public static final Creator<AuditStatusBean> CREATOR = new Creator<AuditStatusBean>() {
        @Override
        public AuditStatusBean createFromParcel(Parcel in) {
            return new AuditStatusBean(in);
        }

        @Override
        public AuditStatusBean[] newArray(int size) {
            return new AuditStatusBean[size];
        }
    };
}
