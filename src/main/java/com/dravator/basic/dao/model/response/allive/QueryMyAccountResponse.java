/*
 * Carries only what BaseResponse carries; writeToParcel calls super and nothing more, and the
 * Parcel constructor mirrors it with super(in).
 */
package com.dravator.basic.dao.model.response.allive;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class QueryMyAccountResponse extends BaseResponse {

    public QueryMyAccountResponse() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected QueryMyAccountResponse(Parcel in) {
        super(in);
    }

    /**
     * Android uses this public static CREATOR to rebuild this Parcelable; newArray only allocates
     * the typed array.
     */
    public static final Creator<QueryMyAccountResponse> CREATOR = new Creator<QueryMyAccountResponse>() {
        @Override
        public QueryMyAccountResponse createFromParcel(Parcel in) {
            return new QueryMyAccountResponse(in);
        }

        @Override
        public QueryMyAccountResponse[] newArray(int size) {
            return new QueryMyAccountResponse[size];
        }
    };
}
