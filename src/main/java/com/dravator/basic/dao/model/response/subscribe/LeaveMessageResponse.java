/*
 * Holds an ArrayList of LeaveMessageBean entries and parcels it after the superclass's fields.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import java.util.ArrayList;

public class LeaveMessageResponse extends BaseResponse {

    private ArrayList<LeaveMessageBean> list;

    public LeaveMessageResponse() {
    }

    public ArrayList<LeaveMessageBean> getList() {
        return list;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeValue tags the list and writes each element by its runtime type. readValue rebuilds
        // it as an ArrayList, which the raw cast assigns, and a null list comes back as null.
        dest.writeValue(list);
    }

    protected LeaveMessageResponse(Parcel in) {
        super(in);
        list = (ArrayList) in.readValue(getClass().getClassLoader());
    }

    public static final Creator<LeaveMessageResponse> CREATOR = new Creator<LeaveMessageResponse>() {
        @Override
        public LeaveMessageResponse createFromParcel(Parcel in) {
            return new LeaveMessageResponse(in);
        }

        @Override
        public LeaveMessageResponse[] newArray(int size) {
            return new LeaveMessageResponse[size];
        }
    };
}
