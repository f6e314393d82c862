/*
 * Room row for one entry of the common service list, which can also be passed between Android
 * components as a Parcelable. The service details sit in one JSON text column via
 * ServiceJsonSerializer. Room builds rows through the no-arg constructor and the setters.
 */
package com.dravator.basic.dao.db.entities;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.TypeConverters;

import com.dravator.basic.dao.model.response.user.ServiceBean;

@Entity(tableName = "common_service_table", primaryKeys = {"id"})
public class ServiceData implements Parcelable {

    @NonNull
    private String id;

    @TypeConverters(ServiceJsonSerializer.class)
    private ServiceBean serviceBean;

    public ServiceData(){

    }

    // Reads id first and serviceBean second, mirroring writeToParcel; reordering either side
    // corrupts the restored object.
    public ServiceData(Parcel in) {
        id = in.readString();
        serviceBean = in.readParcelable(ServiceBean.class.getClassLoader());
    }

    public static final Creator<ServiceData> CREATOR = new Creator<ServiceData>() {
        @Override
        public ServiceData createFromParcel(Parcel in) {
            return new ServiceData(in);
        }

        @Override
        public ServiceData[] newArray(int size) {
            return new ServiceData[size];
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
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int i) {
        parcel.writeString(id);
        // ServiceBean must implement Parcelable for this call; the flags argument is passed
        // through unchanged.
        parcel.writeParcelable(serviceBean, i);
    }

    public void readFromParcel(Parcel parcel) {
        id = parcel.readString();
        serviceBean = parcel.readParcelable(ServiceBean.class.getClassLoader());
    }
}
