/*
 * Adds a list of LeaderBean to BaseResponse and parcels it after the base part as a typed list.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.model.response.main.LeaderBean;
import java.util.List;

public class LeaderHomeCardBean extends BaseResponse {

    private List<LeaderBean> list;

    public LeaderHomeCardBean() {
    }

    public List<LeaderBean> getList() {
        return list;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base first, to match super(in) below.
        super.writeToParcel(dest, flags);
        // The elements are written without class names. A null list is written as -1 and read back
        // as null.
        dest.writeTypedList(list);
    }

    protected LeaderHomeCardBean(Parcel in) {
        super(in);
        // Uses LeaderBean.CREATOR to rebuild each element, since writeTypedList stored no class
        // names.
        list = in.createTypedArrayList(LeaderBean.CREATOR);
    }

    /**
     * Lets Android rebuild this subclass from a Parcel.
     */
    public static final Creator<LeaderHomeCardBean> CREATOR = new Creator<LeaderHomeCardBean>() {
        @Override
        public LeaderHomeCardBean createFromParcel(Parcel in) {
            return new LeaderHomeCardBean(in);
        }

        @Override
        public LeaderHomeCardBean[] newArray(int size) {
            return new LeaderHomeCardBean[size];
        }
    };
}
