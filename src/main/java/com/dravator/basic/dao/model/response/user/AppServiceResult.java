/*
 * Response that adds a list of ServiceGroupBean entries to whatever BaseResponse holds, and
 * carries both through an Android Parcel. A Parcel is read back in the order it was written. So
 * writeToParcel and the Parcel constructor must handle the base fields first and the list second.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class AppServiceResult extends BaseResponse {

    private List<ServiceGroupBean> list;

    public AppServiceResult() {
    }

    public List<ServiceGroupBean> getList() {
        return list;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(list);
    }

    protected AppServiceResult(Parcel in) {
        super(in);
        // createTypedArrayList gives back null when a null list was written, so getList can return
        // null after a round trip.
        list = in.createTypedArrayList(ServiceGroupBean.CREATOR);
    }

    public static final Creator<AppServiceResult> CREATOR = new Creator<AppServiceResult>() {
        @Override
        public AppServiceResult createFromParcel(Parcel in) {
            return new AppServiceResult(in);
        }

        @Override
        public AppServiceResult[] newArray(int size) {
            return new AppServiceResult[size];
        }
    };
}
