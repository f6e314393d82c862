/*
 * Parcelable entry for one media account: an id, a name, a logo, int values for create way, VIP
 * authentication and selection, and a nested list of MediaServiceBean. Only mediaId, name and
 * select have setters, so they are the only values this class lets change after construction.
 * writeToParcel and the Parcel constructor share one field order, with the service list last.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class MediaIdListBean implements Parcelable {

    private int createWay;
    private int isVipAuthentication;
    private String logo;
    private String mediaId;
    private String name;
    private int select;
    private List<MediaServiceBean> serviceList;

    public MediaIdListBean() {
    }

    public int getCreateWay() {
        return createWay;
    }

    public int getIsVipAuthentication() {
        return isVipAuthentication;
    }

    public String getLogo() {
        return logo;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSelect() {
        return select;
    }

    /**
     * select is an int, not a boolean, and this class puts no limit on the values stored.
     */
    public void setSelect(int select) {
        this.select = select;
    }

    /**
     * Returns the stored list itself, so changes made through it change this bean.
     */
    public List<MediaServiceBean> getServiceList() {
        return serviceList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(createWay);
        dest.writeInt(isVipAuthentication);
        dest.writeString(logo);
        dest.writeString(mediaId);
        dest.writeString(name);
        dest.writeInt(select);
        // The service list is written as a typed list: first its element count, then each
        // MediaServiceBean through that bean's own writeToParcel. Placing it last means the scalar
        // fields before it can be read without knowing its size.
        dest.writeTypedList(serviceList);
    }

    protected MediaIdListBean(Parcel in) {
        createWay = in.readInt();
        isVipAuthentication = in.readInt();
        logo = in.readString();
        mediaId = in.readString();
        name = in.readString();
        select = in.readInt();
        // MediaServiceBean.CREATOR rebuilds each element. A null list written on the other side
        // comes back as null, an empty one as an empty list.
        serviceList = in.createTypedArrayList(MediaServiceBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MediaIdListBean> CREATOR = new Creator<MediaIdListBean>() {
        @Override
        public MediaIdListBean createFromParcel(Parcel in) {
            return new MediaIdListBean(in);
        }

        @Override
        public MediaIdListBean[] newArray(int size) {
            return new MediaIdListBean[size];
        }
    };
}
