/*
 * Response adding an info string and a string list to the BaseResponse fields, copied through a
 * Parcel in a fixed order.
 */
package com.dravator.basic.dao.model.response.community;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class SpecifyStreetResponse extends BaseResponse {

    private String info;
    private List<String> list;

    public SpecifyStreetResponse() {
    }

    public String getInfo() {
        return info;
    }

    public List<String> getList() {
        return list;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // info goes before list; swapping either write without the matching read in the
        // constructor would misread both fields.
        dest.writeString(info);
        dest.writeStringList(list);
    }

    protected SpecifyStreetResponse(Parcel in) {
        super(in);
        info = in.readString();
        // A list written as null comes back as null, not as an empty list.
        list = in.createStringArrayList();
    }

    public static final Creator<SpecifyStreetResponse> CREATOR = new Creator<SpecifyStreetResponse>() {
        @Override
        public SpecifyStreetResponse createFromParcel(Parcel in) {
            return new SpecifyStreetResponse(in);
        }

        @Override
        public SpecifyStreetResponse[] newArray(int size) {
            return new SpecifyStreetResponse[size];
        }
    };
}
