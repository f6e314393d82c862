/*
 * Adds one url string to the BaseResponse fields and parcels it after them. The Parcel constructor
 * reads it back after super(in), so the url always follows the base data in the parcel.
 */
package com.dravator.basic.dao.model.response.allive;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class JxxwServiceUrlResponse extends BaseResponse {

    private String url;

    public JxxwServiceUrlResponse() {
    }

    public String getUrl() {
        return url;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(url);
    }

    protected JxxwServiceUrlResponse(Parcel in) {
        super(in);
        // A null url written with writeString reads back as null.
        url = in.readString();
    }

    public static final Creator<JxxwServiceUrlResponse> CREATOR = new Creator<JxxwServiceUrlResponse>() {
        @Override
        public JxxwServiceUrlResponse createFromParcel(Parcel in) {
            return new JxxwServiceUrlResponse(in);
        }

        @Override
        public JxxwServiceUrlResponse[] newArray(int size) {
            return new JxxwServiceUrlResponse[size];
        }
    };
}
