/*
 * Room row for one recently used service that can also travel between Android components as a
 * Parcelable. The ServiceBean is stored in one text column as JSON through ServiceJsonSerializer,
 * and goes into parcels through its own Parcelable code.
 */
package com.dravator.basic.dao.db.entities;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.TypeConverters;

import com.dravator.basic.dao.model.response.user.ServiceBean;

@Entity(tableName = "recently_used_service_table", primaryKeys = {"id"})
public class RecentlyUsedServiceData implements Parcelable {

    @NonNull
    private String id;

    // Room cannot store a ServiceBean directly; the converter turns it into JSON text on write and
    // parses it back on read.
    @TypeConverters(ServiceJsonSerializer.class)
    private ServiceBean serviceBean;

    public RecentlyUsedServiceData(){

    }

    // @Ignore stops Room from considering this constructor, leaving the no-arg one plus setters
    // for loading rows.
    @Ignore
    public RecentlyUsedServiceData(String id ,ServiceBean serviceBean){
        this.id = id;
        this.serviceBean = serviceBean;
    }

    public RecentlyUsedServiceData(Parcel in) {
        id = in.readString();
        serviceBean = in.readParcelable(ServiceBean.class.getClassLoader());
    }

    public static final Creator<RecentlyUsedServiceData> CREATOR = new Creator<RecentlyUsedServiceData>() {
        @Override
        public RecentlyUsedServiceData createFromParcel(Parcel in) {
            return new RecentlyUsedServiceData(in);
        }

        @Override
        public RecentlyUsedServiceData[] newArray(int size) {
            return new RecentlyUsedServiceData[size];
        }
    };

    @NonNull
    public String getId() {
        return id;
    }

    public ServiceBean getServiceBean() {
        return serviceBean;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public void setServiceBean(ServiceBean serviceBean) {
        this.serviceBean = serviceBean;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeParcelable(serviceBean, i);
    }

    public void readFromParcel(Parcel parcel) {
        id = parcel.readString();
        serviceBean = parcel.readParcelable(ServiceBean.class.getClassLoader());
    }
}
