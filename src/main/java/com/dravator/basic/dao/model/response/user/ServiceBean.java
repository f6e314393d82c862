/*
 * One service entry with icon, id, miniProgramHomePage, miniProgramId, name and servicename,
 * usable both as a Parcelable and as a BaseSearchBean. ServiceGroupBean parcels lists of these
 * entries through CREATOR, so the six-string order shared by writeToParcel and the Parcel
 * constructor also sets the layout of each entry inside a group parcel.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseSearchBean;

public class ServiceBean implements Parcelable, BaseSearchBean {

    private String icon;
    private String id;
    private String miniProgramHomePage;
    private String miniProgramId;
    private String name;
    private String servicename;

    public ServiceBean() {
    }

    /**
     * Builds an entry that holds only an icon. Every other field stays null and is parcelled as
     * null.
     */
    public ServiceBean(String icon) {
        this.icon = icon;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getMiniProgramHomePage() {
        return miniProgramHomePage;
    }

    public String getMiniProgramId() {
        return miniProgramId;
    }

    public String getName() {
        return name;
    }

    public String getServicename() {
        return servicename;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Six strings are written in a fixed order. The Parcel constructor reads them back in the
        // same order, because Parcel stores no field names.
        dest.writeString(icon);
        dest.writeString(id);
        dest.writeString(miniProgramHomePage);
        dest.writeString(miniProgramId);
        dest.writeString(name);
        dest.writeString(servicename);
    }

    protected ServiceBean(Parcel in) {
        icon = in.readString();
        id = in.readString();
        miniProgramHomePage = in.readString();
        miniProgramId = in.readString();
        name = in.readString();
        servicename = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ServiceBean> CREATOR = new Creator<ServiceBean>() {
        @Override
        public ServiceBean createFromParcel(Parcel in) {
            return new ServiceBean(in);
        }

        @Override
        public ServiceBean[] newArray(int size) {
            return new ServiceBean[size];
        }
    };
}
