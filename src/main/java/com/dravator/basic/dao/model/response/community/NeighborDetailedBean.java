/*
 * Response carrying a string list and an int total beside the BaseResponse fields, with the same
 * parcel layout as CommunityListBean.
 */
package com.dravator.basic.dao.model.response.community;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class NeighborDetailedBean extends BaseResponse {

    private List<String> list;
    /**
     * Independent of list; no code here keeps it equal to the list size.
     */
    private int total;

    public NeighborDetailedBean() {
    }

    public List<String> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Layout is base data, then list, then total; the constructor reads it back in that order,
        // so any new field must be appended on both sides at the same position.
        dest.writeStringList(list);
        dest.writeInt(total);
    }

    protected NeighborDetailedBean(Parcel in) {
        super(in);
        list = in.createStringArrayList();
        total = in.readInt();
    }

    public static final Creator<NeighborDetailedBean> CREATOR = new Creator<NeighborDetailedBean>() {
        @Override
        public NeighborDetailedBean createFromParcel(Parcel in) {
            return new NeighborDetailedBean(in);
        }

        @Override
        public NeighborDetailedBean[] newArray(int size) {
            return new NeighborDetailedBean[size];
        }
    };
}
