/*
 * Parcelable user-profile update: the base UarBaseParams fields, then eight strings and a nested
 * detail object. The detail sits between phoneNumber and address in both writeToParcel and
 * CREATOR. Every field must keep the same slot on both sides.
 */
package com.dravator.module_uar.bean.param;

import android.os.Parcel;

public class UpdateUserInfo extends UarBaseParams {


    public String userId;
    public String nickName;
    public String avatarUrl;
    public String birthday;
    public String phoneNumber;
    public DetailBean userDetail;
    public String address;
    public String city;
    public String signature;


    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.userId);
        dest.writeString(this.nickName);
        dest.writeString(this.avatarUrl);
        dest.writeString(this.birthday);
        dest.writeString(this.phoneNumber);
        // Written together with its class name, so readParcelable can rebuild it using
        // DetailBean's class loader.
        dest.writeParcelable(this.userDetail, flags);
        dest.writeString(this.address);
        dest.writeString(this.city);
        dest.writeString(this.signature);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * appVersion comes from Utils through the base constructor, while the own fields start as
     * null.
     */
    public UpdateUserInfo() {
    }

    public UpdateUserInfo(Parcel in) {
        super(in);
    }

    public static final Creator<UpdateUserInfo> CREATOR = new Creator<UpdateUserInfo>() {
        @Override
        public UpdateUserInfo createFromParcel(Parcel source) {
            // The Parcel constructor takes appVersion, requestId and behavior off the front before
            // the nine fields below are read.
            UpdateUserInfo info = new UpdateUserInfo(source);
            info.userId = source.readString();
            info.nickName = source.readString();
            info.avatarUrl = source.readString();
            info.birthday = source.readString();
            info.phoneNumber = source.readString();
            info.userDetail = source.readParcelable(DetailBean.class.getClassLoader());
            info.address = source.readString();
            info.city = source.readString();
            info.signature = source.readString();
            return info;
        }

        @Override
        public UpdateUserInfo[] newArray(int size) {
            return new UpdateUserInfo[size];
        }
    };
}
