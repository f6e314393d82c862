/*
 * A named group of ServiceBean entries with a cover image, a collapse flag, an id of type Object
 * and an isHaveChild int. The group parcels its services as a typed list through
 * ServiceBean.CREATOR, so each group parcel carries its nested entries, and the reader must mirror
 * the write order for all six fields.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class ServiceGroupBean implements Parcelable {

    private String coverImg;
    private String groupname;
    private List<ServiceBean> serviceList;
    private boolean collapse;
    /**
     * Declared as Object, so it is parcelled with writeValue, which tags the runtime type so that
     * readValue can rebuild a value of that same type.
     */
    private Object id;
    private int isHaveChild;

    public ServiceGroupBean() {
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getGroupname() {
        return groupname;
    }

    public void setGroupname(String groupname) {
        this.groupname = groupname;
    }

    public List<ServiceBean> getServiceList() {
        return serviceList;
    }

    public void setServiceList(List<ServiceBean> serviceList) {
        this.serviceList = serviceList;
    }

    public boolean isCollapse() {
        return collapse;
    }

    public void setCollapse(boolean collapse) {
        this.collapse = collapse;
    }

    public Object getId() {
        return id;
    }

    public void setId(Object id) {
        this.id = id;
    }

    /**
     * isHaveChild has a setter but no getter, and it is still parcelled as the last int.
     */
    public void setIsHaveChild(int isHaveChild) {
        this.isHaveChild = isHaveChild;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(coverImg);
        dest.writeString(groupname);
        dest.writeTypedList(serviceList);
        // The collapse flag is written as one byte, 1 or 0, and read back as true for any non-zero
        // byte.
        dest.writeByte(collapse ? (byte) 1 : (byte) 0);
        dest.writeValue(id);
        dest.writeInt(isHaveChild);
    }

    protected ServiceGroupBean(Parcel in) {
        coverImg = in.readString();
        groupname = in.readString();
        serviceList = in.createTypedArrayList(ServiceBean.CREATOR);
        collapse = in.readByte() != 0;
        // readValue needs a class loader for types it cannot rebuild by itself, so this class's
        // own loader is passed in.
        id = in.readValue(getClass().getClassLoader());
        isHaveChild = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ServiceGroupBean> CREATOR = new Creator<ServiceGroupBean>() {
        @Override
        public ServiceGroupBean createFromParcel(Parcel in) {
            return new ServiceGroupBean(in);
        }

        @Override
        public ServiceGroupBean[] newArray(int size) {
            return new ServiceGroupBean[size];
        }
    };
}
