/*
 * Parameters for recording an advert operation: an advertId, a launchId and an int operateType,
 * set through setters only. getMap adds them to BaseParam's entries, and the parcel writes them
 * after versionName and salt in that order.
 */
package com.dravator.basic.dao.model.params.advert;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class AdvertRecordParam extends BaseParam {

    private String advertId;
    private String launchId;
    private int operateType;

    public AdvertRecordParam() {
    }

    public void setAdvertId(String advertId) {
        this.advertId = advertId;
    }

    public void setLaunchId(String launchId) {
        this.launchId = launchId;
    }

    public void setOperateType(int operateType) {
        this.operateType = operateType;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Null ids are skipped, but the shared map is never cleared: after setAdvertId("a") and
        // getMap, a later setAdvertId(null) still leaves "advertId" as "a".
        if (advertId != null) {
            map.put("advertId", advertId);
        }
        if (launchId != null) {
            map.put("launchId", launchId);
        }
        // operateType is always sent; left unset it is 0, giving "0".
        map.put("operateType", String.valueOf(operateType));
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(advertId);
        dest.writeString(launchId);
        dest.writeInt(operateType);
    }

    /**
     * Reads advertId, launchId, then operateType, mirroring writeToParcel.
     */
    protected AdvertRecordParam(Parcel in) {
        super(in);
        advertId = in.readString();
        launchId = in.readString();
        operateType = in.readInt();
    }

    public static final Creator<AdvertRecordParam> CREATOR = new Creator<AdvertRecordParam>() {
        @Override
        public AdvertRecordParam createFromParcel(Parcel in) {
            return new AdvertRecordParam(in);
        }

        @Override
        public AdvertRecordParam[] newArray(int size) {
            return new AdvertRecordParam[size];
        }
    };
}
