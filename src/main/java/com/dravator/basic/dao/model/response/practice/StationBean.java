/*
 * Extends BaseResponse without fields of its own; parcelling passes through to the base class and
 * CREATOR restores this subtype.
 */
package com.dravator.basic.dao.model.response.practice;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class StationBean extends BaseResponse {

    public StationBean() {
    }

    /**
     * Only the base data is written; any new field must be added here after super and read in the
     * same position in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected StationBean(Parcel in) {
        super(in);
    }

    public static final Creator<StationBean> CREATOR = new Creator<StationBean>() {
        @Override
        public StationBean createFromParcel(Parcel in) {
            return new StationBean(in);
        }

        @Override
        public StationBean[] newArray(int size) {
            return new StationBean[size];
        }
    };
}
