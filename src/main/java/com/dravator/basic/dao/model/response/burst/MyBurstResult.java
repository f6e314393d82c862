/*
 * Response carrying a list of BurstBean items beside the BaseResponse fields, and able to travel
 * through an Android Parcel.
 */
package com.dravator.basic.dao.model.response.burst;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

import java.util.ArrayList;

public class MyBurstResult extends BaseResponse {

    private ArrayList<BurstBean> list;

    public MyBurstResult() {
    }

    public ArrayList<BurstBean> getList() {
        return list;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeValue tags the list with its type, so readValue in the parcel constructor can
        // rebuild it; the base class data must come first on both sides.
        dest.writeValue(list);
    }

    protected MyBurstResult(Parcel in) {
        super(in);
        list = (ArrayList) in.readValue(getClass().getClassLoader());
    }

    public static final Creator<MyBurstResult> CREATOR = new Creator<MyBurstResult>() {
        @Override
        public MyBurstResult createFromParcel(Parcel in) {
            return new MyBurstResult(in);
        }

        @Override
        public MyBurstResult[] newArray(int size) {
            return new MyBurstResult[size];
        }
    };
}
