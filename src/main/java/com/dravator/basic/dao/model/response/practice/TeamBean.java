/*
 * Adds nothing to BaseResponse; writing and reading a Parcel both go through the base class alone.
 */
package com.dravator.basic.dao.model.response.practice;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class TeamBean extends BaseResponse {

    public TeamBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected TeamBean(Parcel in) {
        super(in);
    }

    /**
     * Android needs this public static CREATOR on the concrete class; without it a TeamBean
     * written to a Parcel could not be recreated.
     */
    public static final Creator<TeamBean> CREATOR = new Creator<TeamBean>() {
        @Override
        public TeamBean createFromParcel(Parcel in) {
            return new TeamBean(in);
        }

        @Override
        public TeamBean[] newArray(int size) {
            return new TeamBean[size];
        }
    };
}
