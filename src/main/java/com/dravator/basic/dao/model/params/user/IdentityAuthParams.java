/*
 * Carries two strings, adds each to the string map inherited from BaseParam only when it is
 * non-null, and writes both to a Parcel after the base fields. The Parcel constructor reads them
 * back in the same order, so it must stay matched with writeToParcel.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class IdentityAuthParams extends BaseParam {

    private String userId;
    private String idLastFour;

    public IdentityAuthParams() {
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getIdLastFour() {
        return idLastFour;
    }

    public void setIdLastFour(String idLastFour) {
        this.idLastFour = idLastFour;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // The null checks keep absent keys out of the map instead of storing null values, while an
        // empty string still adds its key.
        if (userId != null) {
            map.put("userId", userId);
        }
        if (idLastFour != null) {
            map.put("idLastFour", idLastFour);
        }
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first so that super(in) in the Parcel constructor consumes exactly what
        // the base wrote before userId is read.
        super.writeToParcel(dest, flags);
        dest.writeString(userId);
        dest.writeString(idLastFour);
    }

    protected IdentityAuthParams(Parcel in) {
        super(in);
        userId = in.readString();
        idLastFour = in.readString();
    }

    public static final Creator<IdentityAuthParams> CREATOR = new Creator<IdentityAuthParams>() {
        @Override
        public IdentityAuthParams createFromParcel(Parcel in) {
            return new IdentityAuthParams(in);
        }

        @Override
        public IdentityAuthParams[] newArray(int size) {
            return new IdentityAuthParams[size];
        }
    };
}
