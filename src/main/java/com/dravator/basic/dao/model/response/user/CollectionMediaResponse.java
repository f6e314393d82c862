/*
 * Response that adds a list of CollectionMediaBean to BaseResponse. Unlike the typed-list
 * responses, it parcels the list through generic writeValue and readValue calls, after the base
 * fields.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import java.util.ArrayList;

public class CollectionMediaResponse extends BaseResponse {

    private ArrayList<CollectionMediaBean> list;

    public CollectionMediaResponse() {
    }

    public ArrayList<CollectionMediaBean> getList() {
        return list;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeValue puts a type tag in front of the list, so readValue can rebuild it without
        // being told the type.
        dest.writeValue(list);
    }

    protected CollectionMediaResponse(Parcel in) {
        super(in);
        // readValue returns Object, hence the raw ArrayList cast. This class's loader is passed so
        // that element classes can be resolved while reading.
        list = (ArrayList) in.readValue(getClass().getClassLoader());
    }

    public static final Creator<CollectionMediaResponse> CREATOR = new Creator<CollectionMediaResponse>() {
        @Override
        public CollectionMediaResponse createFromParcel(Parcel in) {
            return new CollectionMediaResponse(in);
        }

        @Override
        public CollectionMediaResponse[] newArray(int size) {
            return new CollectionMediaResponse[size];
        }
    };
}
