/*
 * Parcelable response holding a list of LiveNewBean items and an int total, built on BaseResponse.
 * writeToParcel and the Parcel constructor must handle the same fields in the same order: the base
 * fields first, then the typed list, then total.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class NewsLiveContentResult extends BaseResponse {

    private List<LiveNewBean> list;
    private int total;

    public NewsLiveContentResult() {
    }

    public List<LiveNewBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class writes its own fields first, so the Parcel constructor has to call
        // super(in) before it reads anything declared here.
        super.writeToParcel(dest, flags);
        // A null list is written as a marker, and createTypedArrayList turns it back into null,
        // not an empty list.
        dest.writeTypedList(list);
        dest.writeInt(total);
    }

    protected NewsLiveContentResult(Parcel in) {
        super(in);
        list = in.createTypedArrayList(LiveNewBean.CREATOR);
        total = in.readInt();
    }

    public static final Creator<NewsLiveContentResult> CREATOR = new Creator<NewsLiveContentResult>() {
        @Override
        public NewsLiveContentResult createFromParcel(Parcel in) {
            return new NewsLiveContentResult(in);
        }

        @Override
        public NewsLiveContentResult[] newArray(int size) {
            return new NewsLiveContentResult[size];
        }
    };
}
