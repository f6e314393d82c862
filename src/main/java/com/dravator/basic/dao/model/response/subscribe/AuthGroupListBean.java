package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class AuthGroupListBean extends BaseResponse {

    private List<Object> list;

    public AuthGroupListBean() {
    }

    public List<Object> getList() {
        return list;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(list);
    }

    protected AuthGroupListBean(Parcel in) {
        super(in);
        list = (List<Object>) in.readValue(getClass().getClassLoader());
    }

    public static final Creator<AuthGroupListBean> CREATOR = new Creator<AuthGroupListBean>() {
        @Override
        public AuthGroupListBean createFromParcel(Parcel in) {
            return new AuthGroupListBean(in);
        }

        @Override
        public AuthGroupListBean[] newArray(int size) {
            return new AuthGroupListBean[size];
        }
    };

    public static class ListBean implements Parcelable {

        public ListBean() {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
        }

        protected ListBean(Parcel in) {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel in) {
                return new ListBean(in);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };
    }
}
