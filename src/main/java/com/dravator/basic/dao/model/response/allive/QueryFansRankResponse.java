/*
 * A BaseResponse subtype with no fields; parceling is done only by the base class, so the parcel
 * has the same layout as the base class's.
 */
package com.dravator.basic.dao.model.response.allive;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class QueryFansRankResponse extends BaseResponse {

    public QueryFansRankResponse() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected QueryFansRankResponse(Parcel in) {
        super(in);
    }

    /**
     * Android's Parcelable support calls this factory to turn parcel data back into this class.
     */
    public static final Creator<QueryFansRankResponse> CREATOR = new Creator<QueryFansRankResponse>() {
        @Override
        public QueryFansRankResponse createFromParcel(Parcel in) {
            return new QueryFansRankResponse(in);
        }

        @Override
        public QueryFansRankResponse[] newArray(int size) {
            return new QueryFansRankResponse[size];
        }
    };
}
