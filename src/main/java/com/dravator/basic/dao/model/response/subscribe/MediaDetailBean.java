/*
 * Carries only the fields inherited from the base class through a Parcel; CREATOR makes a Parcel
 * rebuild a MediaDetailBean rather than the base type, and the constructor simply delegates to
 * super(in).
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class MediaDetailBean extends BaseResponse {

    public MediaDetailBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected MediaDetailBean(Parcel in) {
        super(in);
    }

    public static final Creator<MediaDetailBean> CREATOR = new Creator<MediaDetailBean>() {
        @Override
        public MediaDetailBean createFromParcel(Parcel in) {
            return new MediaDetailBean(in);
        }

        @Override
        public MediaDetailBean[] newArray(int size) {
            return new MediaDetailBean[size];
        }
    };
}
