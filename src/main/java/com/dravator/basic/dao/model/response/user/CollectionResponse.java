/*
 * Response that adds a list of CollectionBean to BaseResponse. It parcels the list as a typed list
 * after the base fields, using CollectionBean's own parceling for each element.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import java.util.ArrayList;

public class CollectionResponse extends BaseResponse {

    private ArrayList<CollectionBean> list;

    public CollectionResponse() {
    }

    public ArrayList<CollectionBean> getList() {
        return list;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList writes the element count and then each CollectionBean body without class
        // names. The reader therefore needs CollectionBean.CREATOR to know the element type.
        dest.writeTypedList(list);
    }

    protected CollectionResponse(Parcel in) {
        super(in);
        // A null list written on the other side comes back as null and an empty one as an empty
        // list, so getList can return either.
        list = in.createTypedArrayList(CollectionBean.CREATOR);
    }

    public static final Creator<CollectionResponse> CREATOR = new Creator<CollectionResponse>() {
        @Override
        public CollectionResponse createFromParcel(Parcel in) {
            return new CollectionResponse(in);
        }

        @Override
        public CollectionResponse[] newArray(int size) {
            return new CollectionResponse[size];
        }
    };
}
