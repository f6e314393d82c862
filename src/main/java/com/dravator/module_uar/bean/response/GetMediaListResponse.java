/*
 * Parcels a list of MediaBean items after the common response fields. The base part is read
 * through the parent constructor, then the typed list is read with MediaBean.CREATOR.
 */
package com.dravator.module_uar.bean.response;

import android.os.Parcel;

import java.util.List;

public class GetMediaListResponse extends UarBaseResponse {
    public List mediaList;


    public GetMediaListResponse(Parcel in) {
        super(in);
    }

    public static final Creator<GetMediaListResponse> CREATOR = new Creator<GetMediaListResponse>() {
        @Override
        public final GetMediaListResponse createFromParcel(Parcel in) {
            GetMediaListResponse response = new GetMediaListResponse(in);
            response.mediaList = in.createTypedArrayList(MediaBean.CREATOR);
            return response;
        }

        @Override
        public final GetMediaListResponse[] newArray(int size) {
            return new GetMediaListResponse[size];
        }
    };

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A null list is written as a -1 length and reads back as null, not as an empty list.
        dest.writeTypedList(mediaList);
    }

    @Override
    public final int describeContents() {
        return 0;
    }
}
