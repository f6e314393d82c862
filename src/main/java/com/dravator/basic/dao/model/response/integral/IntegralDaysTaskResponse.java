/*
 * Adds a list of IntegralTaskBean items to BaseResponse and carries both through an Android
 * Parcel, base fields first.
 */
package com.dravator.basic.dao.model.response.integral;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import java.util.ArrayList;

public class IntegralDaysTaskResponse extends BaseResponse {

    private ArrayList<IntegralTaskBean> list;

    public ArrayList<IntegralTaskBean> getList() {
        return list;
    }

    public IntegralDaysTaskResponse() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class writes its fields before the list, matching the Parcel constructor, which
        // calls super(in) before reading the list.
        super.writeToParcel(dest, flags);
        dest.writeList(list);
    }

    protected IntegralDaysTaskResponse(Parcel in) {
        super(in);
        // Reads the list with the IntegralTaskBean class loader; writeList stores Serializable
        // items such as IntegralTaskBean in serialized form.
        list = in.readArrayList(IntegralTaskBean.class.getClassLoader());
    }

    public static final Creator<IntegralDaysTaskResponse> CREATOR = new Creator<IntegralDaysTaskResponse>() {
        @Override
        public IntegralDaysTaskResponse createFromParcel(Parcel in) {
            return new IntegralDaysTaskResponse(in);
        }

        @Override
        public IntegralDaysTaskResponse[] newArray(int size) {
            return new IntegralDaysTaskResponse[size];
        }
    };
}
