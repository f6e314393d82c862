/*
 * Holds a list of named groups, each a ListBean carrying a name and a list of MediaInfoGroupsBean
 * entries, and parcels that list after the superclass's fields. The outer list is written with
 * writeValue and each inner list with writeList. In both cases every element is written with its
 * class name and rebuilt through the class loader passed on the read side.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class AuthGroupListBean extends BaseResponse {

    private List<ListBean> list;

    public AuthGroupListBean() {
    }

    public List<ListBean> getList() {
        return list;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeValue tags each ListBean as a Parcelable with its class name. readValue locates it
        // through this class's loader, and the cast relies on a List or null having been written.
        dest.writeValue(list);
    }

    protected AuthGroupListBean(Parcel in) {
        super(in);
        list = (List<ListBean>) in.readValue(getClass().getClassLoader());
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

        private String name;
        private List<MediaInfoGroupsBean> groups;

        public ListBean() {
        }

        public String getName() {
            return name;
        }

        public List<MediaInfoGroupsBean> getGroups() {
            return groups;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeList(groups);
        }

        protected ListBean(Parcel in) {
            name = in.readString();
            // readArrayList returns a new ArrayList, or null when writeList was given a null
            // groups list.
            groups = in.readArrayList(MediaInfoGroupsBean.class.getClassLoader());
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
