/*
 * A BaseParam subtype with no fields of its own; getMap and the parcel methods only defer to
 * BaseParam, so requests built from it carry site, user, platform, time and the optional
 * versionName and salt.
 */
package com.dravator.basic.dao.model.params.community;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class CancelFollowCommunityParams extends BaseParam {

    public CancelFollowCommunityParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected CancelFollowCommunityParams(Parcel in) {
        super(in);
    }

    /**
     * Creator rebuilds this subtype from a Parcel via the protected constructor.
     */
    public static final Creator<CancelFollowCommunityParams> CREATOR = new Creator<CancelFollowCommunityParams>() {
        @Override
        public CancelFollowCommunityParams createFromParcel(Parcel in) {
            return new CancelFollowCommunityParams(in);
        }

        @Override
        public CancelFollowCommunityParams[] newArray(int size) {
            return new CancelFollowCommunityParams[size];
        }
    };
}
