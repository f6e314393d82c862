/*
 * Adds a list of strings to the shared response fields, parcels it after them, and reads it back
 * as an ArrayList.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class UserFollowListResponse extends BaseResponse {

    private List<String> list;

    public UserFollowListResponse() {
    }

    public List<String> getList() {
        return list;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeStringList pairs with createStringArrayList on the read side. Element order is
        // kept, null elements stay null, and a null list round-trips as null rather than becoming
        // empty.
        dest.writeStringList(list);
    }

    protected UserFollowListResponse(Parcel in) {
        super(in);
        list = in.createStringArrayList();
    }

    public static final Creator<UserFollowListResponse> CREATOR = new Creator<UserFollowListResponse>() {
        @Override
        public UserFollowListResponse createFromParcel(Parcel in) {
            return new UserFollowListResponse(in);
        }

        @Override
        public UserFollowListResponse[] newArray(int size) {
            return new UserFollowListResponse[size];
        }
    };
}
