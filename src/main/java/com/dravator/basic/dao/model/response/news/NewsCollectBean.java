/*
 * Response type that adds no fields of its own. Its parcel holds only what BaseResponse writes,
 * and CREATOR rebuilds it through a constructor that hands the whole stream to the parent.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class NewsCollectBean extends BaseResponse {

    public NewsCollectBean() {
    }

    /**
     * Only delegates, so the parent's write order alone defines the stream.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected NewsCollectBean(Parcel in) {
        super(in);
    }

    public static final Creator<NewsCollectBean> CREATOR = new Creator<NewsCollectBean>() {
        @Override
        public NewsCollectBean createFromParcel(Parcel in) {
            return new NewsCollectBean(in);
        }

        @Override
        public NewsCollectBean[] newArray(int size) {
            return new NewsCollectBean[size];
        }
    };
}
