/*
 * Adds no state to BaseResponse; parcelling writes and reads only the base fields.
 */
package com.dravator.basic.dao.model.response.practice;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class ActResBean extends BaseResponse {

    public ActResBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected ActResBean(Parcel in) {
        super(in);
    }

    /**
     * CREATOR returns this subclass, so unparcelling does not fall back to the base type.
     */
    public static final Creator<ActResBean> CREATOR = new Creator<ActResBean>() {
        @Override
        public ActResBean createFromParcel(Parcel in) {
            return new ActResBean(in);
        }

        @Override
        public ActResBean[] newArray(int size) {
            return new ActResBean[size];
        }
    };
}
