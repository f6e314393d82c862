/*
 * Result type that adds no fields to BaseResponse; its Parcel writing and reading only pass
 * through to the parent.
 */
package com.dravator.basic.dao.model.others.jsbridge;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class XcJsResultBean extends BaseResponse {

    public XcJsResultBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected XcJsResultBean(Parcel in) {
        super(in);
    }

    /**
     * The subclass needs its own CREATOR so that reading a Parcel yields an XcJsResultBean rather
     * than the parent type.
     */
    public static final Creator<XcJsResultBean> CREATOR = new Creator<XcJsResultBean>() {
        @Override
        public XcJsResultBean createFromParcel(Parcel in) {
            return new XcJsResultBean(in);
        }

        @Override
        public XcJsResultBean[] newArray(int size) {
            return new XcJsResultBean[size];
        }
    };
}
