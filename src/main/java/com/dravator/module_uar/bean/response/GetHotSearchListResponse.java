/*
 * Carries a list of hot search strings on top of the common response fields and moves both through
 * an Android Parcel. The parent's fields are written and read first, then the string list, so both
 * directions must keep that order.
 */
package com.dravator.module_uar.bean.response;

import android.os.Parcel;

import java.util.List;

public class GetHotSearchListResponse extends UarBaseResponse {
    public List hotSearchList;


    /**
     * Reads only the inherited fields; CREATOR reads the list afterwards, from the same parcel
     * position.
     */
    public GetHotSearchListResponse(Parcel in) {
        super(in);
    }

    public static final Creator<GetHotSearchListResponse> CREATOR = new Creator<GetHotSearchListResponse>() {
        @Override
        public final GetHotSearchListResponse createFromParcel(Parcel in) {
            GetHotSearchListResponse response = new GetHotSearchListResponse(in);
            response.hotSearchList = in.createStringArrayList();
            return response;
        }

        @Override
        public final GetHotSearchListResponse[] newArray(int size) {
            return new GetHotSearchListResponse[size];
        }
    };

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeStringList(hotSearchList);
    }

    @Override
    public final int describeContents() {
        return 0;
    }
}
