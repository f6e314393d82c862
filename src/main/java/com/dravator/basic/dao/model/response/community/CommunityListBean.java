/*
 * Response adding a string list and an int total to the BaseResponse fields, both carried through
 * a Parcel.
 */
package com.dravator.basic.dao.model.response.community;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class CommunityListBean extends BaseResponse {

    private List<String> list;
    /**
     * Stored apart from list, so nothing here ties it to list.size().
     */
    private int total;

    public CommunityListBean() {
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
        // Written after the base data as list then total; the parcel constructor must read in that
        // same order, or total would be taken from the list's bytes.
        dest.writeStringList(list);
        dest.writeInt(total);
    }

    protected CommunityListBean(Parcel in) {
        super(in);
        list = in.createStringArrayList();
        total = in.readInt();
    }

    public static final Creator<CommunityListBean> CREATOR = new Creator<CommunityListBean>() {
        @Override
        public CommunityListBean createFromParcel(Parcel in) {
            return new CommunityListBean(in);
        }

        @Override
        public CommunityListBean[] newArray(int size) {
            return new CommunityListBean[size];
        }
    };
}
