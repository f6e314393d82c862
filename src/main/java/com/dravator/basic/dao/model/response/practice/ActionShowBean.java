/*
 * Extends BaseResponse with no additional fields; the Parcel support preserves the ActionShowBean
 * type across a round trip.
 */
package com.dravator.basic.dao.model.response.practice;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class ActionShowBean extends BaseResponse {

    public ActionShowBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected ActionShowBean(Parcel in) {
        super(in);
    }

    /**
     * Rebuilds ActionShowBean through the protected constructor when Android unparcels it.
     */
    public static final Creator<ActionShowBean> CREATOR = new Creator<ActionShowBean>() {
        @Override
        public ActionShowBean createFromParcel(Parcel in) {
            return new ActionShowBean(in);
        }

        @Override
        public ActionShowBean[] newArray(int size) {
            return new ActionShowBean[size];
        }
    };
}
