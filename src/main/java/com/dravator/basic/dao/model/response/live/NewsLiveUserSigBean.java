/*
 * Carries only the BaseResponse fields and supplies the Parcel constructor and CREATOR needed to
 * restore them as this type.
 */
package com.dravator.basic.dao.model.response.live;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class NewsLiveUserSigBean extends BaseResponse {

    public NewsLiveUserSigBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes nothing beyond the base fields, which super(in) reads back in the same order.
        super.writeToParcel(dest, flags);
    }

    protected NewsLiveUserSigBean(Parcel in) {
        super(in);
    }

    public static final Creator<NewsLiveUserSigBean> CREATOR = new Creator<NewsLiveUserSigBean>() {
        @Override
        public NewsLiveUserSigBean createFromParcel(Parcel in) {
            return new NewsLiveUserSigBean(in);
        }

        @Override
        public NewsLiveUserSigBean[] newArray(int size) {
            return new NewsLiveUserSigBean[size];
        }
    };
}
