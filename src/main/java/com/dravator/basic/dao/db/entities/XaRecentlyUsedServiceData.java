/*
 * Room row for a recently used service or MiniProgramBean, tagged with the user who used it so the
 * DAO can list one user's history. The id constructor takes the current user id from UserCache and
 * falls back to the "tourist" key when none is cached. Two converters store the MiniProgramBean
 * and ServiceBean as text columns. The class also implements Parcelable.
 */
package com.dravator.basic.dao.db.entities;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.TypeConverters;

import com.dravator.basic.dao.appConfig.UserCache;
import com.dravator.basic.dao.model.response.user.MiniProgramBean;
import com.dravator.basic.dao.model.response.user.ServiceBean;

/**
 * Only id is the key, so saving an id already stored under another user replaces that row,
 * including its userId.
 */
@Entity(tableName = "xa_recently_used_service_table", primaryKeys = {"id"})
public class XaRecentlyUsedServiceData implements Parcelable {

    // Used as the user id whenever none is known, both in the id constructor and in getUserId.
    public static final String KEY_TOURIST = "tourist";

    @NonNull
    private String id;

    private String userId;

    @TypeConverters(XaServiceJsonSerializer.class)
    private MiniProgramBean miniProgramBean;

    @TypeConverters(ServiceJsonSerializer.class)
    private ServiceBean serviceBean;

    public XaRecentlyUsedServiceData(@NonNull String id) {
        this.id = id;
        String userId = UserCache.getInstance().getUserId();
        this.userId = userId == null ? KEY_TOURIST : userId;
    }

    public XaRecentlyUsedServiceData(Parcel in) {
        id = in.readString();
        miniProgramBean = in.readParcelable(MiniProgramBean.class.getClassLoader());
        serviceBean = in.readParcelable(ServiceBean.class.getClassLoader());
    }

    public static final Creator<XaRecentlyUsedServiceData> CREATOR = new Creator<XaRecentlyUsedServiceData>() {
        @Override
        public XaRecentlyUsedServiceData createFromParcel(Parcel in) {
            return new XaRecentlyUsedServiceData(in);
        }

        @Override
        public XaRecentlyUsedServiceData[] newArray(int size) {
            return new XaRecentlyUsedServiceData[size];
        }
    };

    @NonNull
    public String getId() {
        return id;
    }

    public MiniProgramBean getMiniProgramBean() {
        return miniProgramBean;
    }

    public ServiceBean getServiceBean() {
        return serviceBean;
    }

    // Never returns null: a null field, possible after setUserId(null), reads as KEY_TOURIST.
    public String getUserId() {
        return userId == null ? KEY_TOURIST : userId;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public void setMiniProgramBean(MiniProgramBean miniProgramBean) {
        this.miniProgramBean = miniProgramBean;
    }

    public void setServiceBean(ServiceBean serviceBean) {
        this.serviceBean = serviceBean;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int i) {
        // Writes id, miniProgramBean and serviceBean in that order; the Parcel constructor reads
        // them back in the same order.
        parcel.writeString(id);
        parcel.writeParcelable(miniProgramBean, i);
        parcel.writeParcelable(serviceBean, i);
    }

}
