/*
 * Extends BaseResponse with no extra fields; writeToParcel and the Parcel constructor delegate
 * entirely to the base, so its parcel form equals that of BaseResponse.
 */
package com.dravator.basic.dao.model.response.allive;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class AlLiveUserSigBean extends BaseResponse {

    public AlLiveUserSigBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected AlLiveUserSigBean(Parcel in) {
        super(in);
    }

    /**
     * Each createFromParcel call returns a new instance read from the parcel's current position.
     */
    public static final Creator<AlLiveUserSigBean> CREATOR = new Creator<AlLiveUserSigBean>() {
        @Override
        public AlLiveUserSigBean createFromParcel(Parcel in) {
            return new AlLiveUserSigBean(in);
        }

        @Override
        public AlLiveUserSigBean[] newArray(int size) {
            return new AlLiveUserSigBean[size];
        }
    };
}
