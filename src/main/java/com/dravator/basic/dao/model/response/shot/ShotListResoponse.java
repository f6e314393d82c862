/*
 * Holds a list of ShotBean entries and parcels it after the superclass's fields.
 */
package com.dravator.basic.dao.model.response.shot;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class ShotListResoponse extends BaseResponse {

    private List<ShotBean> list;

    public ShotListResoponse() {
    }

    public List<ShotBean> getList() {
        return list;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeList tags each element with its type, so each ShotBean is written together with its
        // class name.
        dest.writeList(list);
    }

    protected ShotListResoponse(Parcel in) {
        super(in);
        // readList fills a list it is handed rather than creating one, so an empty ArrayList is
        // made first. If null was written, nothing is added and the field ends up as an empty
        // list, not null.
        list = new ArrayList<>();
        in.readList(list, ShotBean.class.getClassLoader());
    }

    public static final Creator<ShotListResoponse> CREATOR = new Creator<ShotListResoponse>() {
        @Override
        public ShotListResoponse createFromParcel(Parcel in) {
            return new ShotListResoponse(in);
        }

        @Override
        public ShotListResoponse[] newArray(int size) {
            return new ShotListResoponse[size];
        }
    };
}
