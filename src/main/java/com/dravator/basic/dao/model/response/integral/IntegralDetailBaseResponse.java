/*
 * Adds a page of IntegralDetailResponse items to BaseResponse and passes both through an Android
 * Parcel.
 */
package com.dravator.basic.dao.model.response.integral;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import java.util.ArrayList;

public class IntegralDetailBaseResponse extends BaseResponse {

    private ArrayList<IntegralDetailResponse> list;

    public ArrayList<IntegralDetailResponse> getList() {
        return list;
    }

    public IntegralDetailBaseResponse() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first and the list last; the Parcel constructor reads them in that same
        // order through super(in).
        super.writeToParcel(dest, flags);
        dest.writeList(list);
    }

    protected IntegralDetailBaseResponse(Parcel in) {
        super(in);
        // writeList stores each Serializable item in serialized form, and the
        // IntegralDetailResponse class loader lets readArrayList resolve that class again on read.
        list = in.readArrayList(IntegralDetailResponse.class.getClassLoader());
    }

    public static final Creator<IntegralDetailBaseResponse> CREATOR = new Creator<IntegralDetailBaseResponse>() {
        @Override
        public IntegralDetailBaseResponse createFromParcel(Parcel in) {
            return new IntegralDetailBaseResponse(in);
        }

        @Override
        public IntegralDetailBaseResponse[] newArray(int size) {
            return new IntegralDetailBaseResponse[size];
        }
    };
}
