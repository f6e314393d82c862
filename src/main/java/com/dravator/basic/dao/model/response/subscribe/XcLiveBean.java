/*
 * Adds no fields to the shared response type, and its parceling only passes through to the base
 * class. CREATOR is still declared so that a Parcel rebuilds an instance of this exact subclass.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class XcLiveBean extends BaseResponse {

    public XcLiveBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected XcLiveBean(Parcel in) {
        super(in);
    }

    public static final Creator<XcLiveBean> CREATOR = new Creator<XcLiveBean>() {
        @Override
        public XcLiveBean createFromParcel(Parcel in) {
            return new XcLiveBean(in);
        }

        @Override
        public XcLiveBean[] newArray(int size) {
            return new XcLiveBean[size];
        }
    };
}
