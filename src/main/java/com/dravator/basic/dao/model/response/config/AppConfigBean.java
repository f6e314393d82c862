/*
 * Response carrying one AppTheme beside the BaseResponse fields, nesting that theme inside its own
 * parcel.
 */
package com.dravator.basic.dao.model.response.config;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class AppConfigBean extends BaseResponse {

    private AppTheme json;

    public AppConfigBean() {
    }

    public AppTheme getJson() {
        return json;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeParcelable records the AppTheme class name ahead of its data, and a null theme is
        // written as null and read back as null.
        dest.writeParcelable(json, flags);
    }

    protected AppConfigBean(Parcel in) {
        super(in);
        // AppTheme's class loader is passed so the recorded class name can be resolved.
        json = in.readParcelable(AppTheme.class.getClassLoader());
    }

    public static final Creator<AppConfigBean> CREATOR = new Creator<AppConfigBean>() {
        @Override
        public AppConfigBean createFromParcel(Parcel in) {
            return new AppConfigBean(in);
        }

        @Override
        public AppConfigBean[] newArray(int size) {
            return new AppConfigBean[size];
        }
    };
}
