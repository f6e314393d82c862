/*
 * Parcelable login record with account, time and channel strings plus two nested Parcelable
 * objects. It does not extend UarBaseParams, so its parcel holds only these five fields, in
 * declaration order on both write and read. UarBaseParams embeds one of these in its own parcel.
 */
package com.dravator.module_uar.bean.param;

import android.os.Parcel;
import android.os.Parcelable;

public class LoginBehavior implements Parcelable {

    public String accountId;
    public GcBean geoInfo;
    public String loginTime;
    public String loginChannel;
    public DevInfoBean deviceInfo;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.accountId);
        // writeParcelable stores the class name before the content, so readParcelable can rebuild
        // the object with the class loader given on read.
        dest.writeParcelable(this.geoInfo, flags);
        dest.writeString(this.loginTime);
        dest.writeString(this.loginChannel);
        dest.writeParcelable(this.deviceInfo, flags);
    }

    public LoginBehavior() {
    }

    public static final Parcelable.Creator<LoginBehavior> CREATOR = new Parcelable.Creator<LoginBehavior>() {
        @Override
        public LoginBehavior createFromParcel(Parcel source) {
            // The no-arg constructor sets nothing, so every value comes from the parcel.
            LoginBehavior behavior = new LoginBehavior();
            behavior.accountId = source.readString();
            behavior.geoInfo = source.readParcelable(GcBean.class.getClassLoader());
            behavior.loginTime = source.readString();
            behavior.loginChannel = source.readString();
            behavior.deviceInfo = source.readParcelable(DevInfoBean.class.getClassLoader());
            return behavior;
        }

        @Override
        public LoginBehavior[] newArray(int size) {
            return new LoginBehavior[size];
        }
    };
}
