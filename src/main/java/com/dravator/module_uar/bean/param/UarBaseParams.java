/*
 * Base Parcelable for the request parameter classes, holding appVersion, requestId and a nested
 * LoginBehavior. Subclasses call super.writeToParcel before writing their own fields and the
 * Parcel constructor before reading theirs. Because of this, these three values lead the parcel of
 * every subclass shown.
 */
package com.dravator.module_uar.bean.param;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.module_uar.util.Utils;

public class UarBaseParams implements Parcelable {

    /**
     * 版本号
     */
    public String appVersion = "1.0.0";

    public String requestId;

    public LoginBehavior behavior;


    /**
     * appVersion starts as what Utils.getVersionName returns for Utils.getContext(). requestId
     * stays unset until it is changed.
     */
    public UarBaseParams() {
        appVersion = Utils.getVersionName(Utils.getContext());
    };


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.appVersion);
        dest.writeString(this.requestId);
        dest.writeParcelable(this.behavior, flags);
    }

    /**
     * Reads in the same order writeToParcel writes. appVersion takes the parcelled value even when
     * it is null.
     */
    public UarBaseParams(Parcel in) {
        this.appVersion = in.readString();
        this.requestId = in.readString();
        this.behavior = in.readParcelable(LoginBehavior.class.getClassLoader());
    }

    /**
     * Builds only a base instance; each subclass declares its own CREATOR that reads its extra
     * fields.
     */
    public static final Parcelable.Creator<UarBaseParams> CREATOR = new Parcelable.Creator<UarBaseParams>() {
        @Override
        public UarBaseParams createFromParcel(Parcel source) {
            return new UarBaseParams(source);
        }

        @Override
        public UarBaseParams[] newArray(int size) {
            return new UarBaseParams[size];
        }
    };
}
