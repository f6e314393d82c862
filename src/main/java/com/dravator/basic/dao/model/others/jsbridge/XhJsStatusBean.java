/*
 * A BaseResponse subtype that adds no fields, so its parcel form is exactly BaseResponse's.
 */
package com.dravator.basic.dao.model.others.jsbridge;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class XhJsStatusBean extends BaseResponse {

    public XhJsStatusBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected XhJsStatusBean(Parcel in) {
        super(in);
    }

    /**
     * Creator the Parcelable contract requires to rebuild instances; it delegates to the protected
     * parcel constructor, which reads only what BaseResponse wrote.
     */
    public static final Creator<XhJsStatusBean> CREATOR = new Creator<XhJsStatusBean>() {
        @Override
        public XhJsStatusBean createFromParcel(Parcel in) {
            return new XhJsStatusBean(in);
        }

        @Override
        public XhJsStatusBean[] newArray(int size) {
            return new XhJsStatusBean[size];
        }
    };
}
