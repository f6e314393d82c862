/*
 * Adds an ArrayList of AccountDetailBean entries to the shared response fields and parcels it
 * after them.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import java.util.ArrayList;

public class AccountDetailListResponse extends BaseResponse {

    private ArrayList<AccountDetailBean> list;

    public ArrayList<AccountDetailBean> getList() {
        return list;
    }

    public AccountDetailListResponse() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeList writes each entry through writeValue. Because AccountDetailBean is
        // Serializable rather than Parcelable, each entry is stored by Java serialization.
        dest.writeList(list);
    }

    protected AccountDetailListResponse(Parcel in) {
        super(in);
        // The bean's class loader lets the serialized entries be resolved on read. A null list
        // written earlier comes back as null.
        list = in.readArrayList(AccountDetailBean.class.getClassLoader());
    }

    public static final Creator<AccountDetailListResponse> CREATOR = new Creator<AccountDetailListResponse>() {
        @Override
        public AccountDetailListResponse createFromParcel(Parcel in) {
            return new AccountDetailListResponse(in);
        }

        @Override
        public AccountDetailListResponse[] newArray(int size) {
            return new AccountDetailListResponse[size];
        }
    };
}
