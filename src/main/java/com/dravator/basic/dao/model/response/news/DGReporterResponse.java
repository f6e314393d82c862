/*
 * Adds an untyped list, data, to BaseResponse and parcels it after the base part with writeValue.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class DGReporterResponse extends BaseResponse {

    private List data;

    public DGReporterResponse() {
    }

    public List getData() {
        return data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeValue tags the list and each element with a type. An element of a type Parcel
        // cannot write as a value makes this call throw.
        dest.writeValue(data);
    }

    protected DGReporterResponse(Parcel in) {
        super(in);
        // readValue rebuilds the list from those tags and resolves element classes with this
        // class's loader. The result is a raw List, so elements are not type-checked.
        data = (List) in.readValue(getClass().getClassLoader());
    }

    /**
     * Lets Android rebuild this subclass from a Parcel.
     */
    public static final Creator<DGReporterResponse> CREATOR = new Creator<DGReporterResponse>() {
        @Override
        public DGReporterResponse createFromParcel(Parcel in) {
            return new DGReporterResponse(in);
        }

        @Override
        public DGReporterResponse[] newArray(int size) {
            return new DGReporterResponse[size];
        }
    };
}
