/*
 * Adds a list of SubscribeBean items to the shared response fields. It makes the list parcelable
 * by writing the base fields first and the list after them.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class SubscribeRecommendListResult extends BaseResponse {

    private List<SubscribeBean> list;

    public SubscribeRecommendListResult() {
    }

    public List<SubscribeBean> getList() {
        return list;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList records a null list as a marker, so createTypedArrayList on the read side
        // gives back null rather than an empty list; each item goes through SubscribeBean's own
        // parceling.
        dest.writeTypedList(list);
    }

    protected SubscribeRecommendListResult(Parcel in) {
        super(in);
        list = in.createTypedArrayList(SubscribeBean.CREATOR);
    }

    public static final Creator<SubscribeRecommendListResult> CREATOR = new Creator<SubscribeRecommendListResult>() {
        @Override
        public SubscribeRecommendListResult createFromParcel(Parcel in) {
            return new SubscribeRecommendListResult(in);
        }

        @Override
        public SubscribeRecommendListResult[] newArray(int size) {
            return new SubscribeRecommendListResult[size];
        }
    };
}
