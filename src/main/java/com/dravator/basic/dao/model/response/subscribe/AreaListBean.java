/*
 * Holds an ArrayList of AreaBean entries, which can be replaced through setAreas, and parcels it
 * after the superclass's fields.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import java.util.ArrayList;

public class AreaListBean extends BaseResponse {

    private ArrayList<AreaBean> areas;

    public AreaListBean() {
    }

    public ArrayList<AreaBean> getAreas() {
        return areas;
    }

    public void setAreas(ArrayList<AreaBean> areas) {
        this.areas = areas;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList writes the count and each AreaBean body without class names, so the
        // reader supplies AreaBean.CREATOR. A null list round-trips as null.
        dest.writeTypedList(areas);
    }

    protected AreaListBean(Parcel in) {
        super(in);
        areas = in.createTypedArrayList(AreaBean.CREATOR);
    }

    public static final Creator<AreaListBean> CREATOR = new Creator<AreaListBean>() {
        @Override
        public AreaListBean createFromParcel(Parcel in) {
            return new AreaListBean(in);
        }

        @Override
        public AreaListBean[] newArray(int size) {
            return new AreaListBean[size];
        }
    };
}
