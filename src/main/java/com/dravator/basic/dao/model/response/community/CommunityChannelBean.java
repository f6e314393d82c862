/*
 * Response adding a list of strings to the BaseResponse fields, copied through a Parcel after the
 * base data.
 */
package com.dravator.basic.dao.model.response.community;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class CommunityChannelBean extends BaseResponse {

    private List<String> list;

    public CommunityChannelBean() {
    }

    public List<String> getList() {
        return list;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeStringList records a length of -1 for a null list, and createStringArrayList turns
        // that back into null, so an absent list survives the round trip as null rather than
        // empty.
        dest.writeStringList(list);
    }

    protected CommunityChannelBean(Parcel in) {
        super(in);
        list = in.createStringArrayList();
    }

    public static final Creator<CommunityChannelBean> CREATOR = new Creator<CommunityChannelBean>() {
        @Override
        public CommunityChannelBean createFromParcel(Parcel in) {
            return new CommunityChannelBean(in);
        }

        @Override
        public CommunityChannelBean[] newArray(int size) {
            return new CommunityChannelBean[size];
        }
    };
}
