/*
 * Holds six strings, among them a latitude, a longitude and an address, adds each non-null one to
 * the map inherited from BaseParam, and parcels all six after the base fields. The class has
 * setters only, so the values leave the object just through getMap and the Parcel. The Parcel
 * constructor must read the fields in the order writeToParcel writes them.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class ReporterUploadParams extends BaseParam {

    private String address;
    private String deviceToken;
    /**
     * Kept as text rather than a number, so whatever the caller passes, for example "31.2304",
     * goes into the map unchanged, with no parse or range check.
     */
    private String latitude;
    private String lesseeId;
    private String longitude;
    private String token;

    public ReporterUploadParams() {
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLesseeId(String lesseeId) {
        this.lesseeId = lesseeId;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public HashMap<String, String> getMap() {
        // Each key below appears only if its field is non-null, so a partly filled object with,
        // say, only token set adds just the "token" entry to the base ones.
        super.getMap();
        if (address != null) {
            map.put("address", address);
        }
        if (deviceToken != null) {
            map.put("deviceToken", deviceToken);
        }
        if (latitude != null) {
            map.put("latitude", latitude);
        }
        if (lesseeId != null) {
            map.put("lesseeId", lesseeId);
        }
        if (longitude != null) {
            map.put("longitude", longitude);
        }
        if (token != null) {
            map.put("token", token);
        }
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The six strings follow the base fields in declaration order. A new field has to be added
        // at the matching position both here and in the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(address);
        dest.writeString(deviceToken);
        dest.writeString(latitude);
        dest.writeString(lesseeId);
        dest.writeString(longitude);
        dest.writeString(token);
    }

    protected ReporterUploadParams(Parcel in) {
        super(in);
        address = in.readString();
        deviceToken = in.readString();
        latitude = in.readString();
        lesseeId = in.readString();
        longitude = in.readString();
        token = in.readString();
    }

    public static final Creator<ReporterUploadParams> CREATOR = new Creator<ReporterUploadParams>() {
        @Override
        public ReporterUploadParams createFromParcel(Parcel in) {
            return new ReporterUploadParams(in);
        }

        @Override
        public ReporterUploadParams[] newArray(int size) {
            return new ReporterUploadParams[size];
        }
    };
}
