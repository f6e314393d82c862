/*
 * Adds a list of strings to BaseResponse and parcels it after the base part.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class ContentCheckResponse extends BaseResponse {

    private List<String> list;

    public ContentCheckResponse() {
    }

    public List<String> getList() {
        return list;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeStringList stores a count and then each string. A null list is written as -1, and
        // createStringArrayList returns null for it.
        dest.writeStringList(list);
    }

    protected ContentCheckResponse(Parcel in) {
        super(in);
        // Read after super(in), in the same position writeToParcel used.
        list = in.createStringArrayList();
    }

    /**
     * Lets Android rebuild this subclass from a Parcel.
     */
    public static final Creator<ContentCheckResponse> CREATOR = new Creator<ContentCheckResponse>() {
        @Override
        public ContentCheckResponse createFromParcel(Parcel in) {
            return new ContentCheckResponse(in);
        }

        @Override
        public ContentCheckResponse[] newArray(int size) {
            return new ContentCheckResponse[size];
        }
    };
}
