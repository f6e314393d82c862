/*
 * Adds no state to BaseResponse; writeToParcel and the Parcel constructor each just call the base
 * implementation, so the parcel holds only the base fields.
 */
package com.dravator.basic.dao.model.response.allive;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class SelectShopResponse extends BaseResponse {

    public SelectShopResponse() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected SelectShopResponse(Parcel in) {
        super(in);
    }

    /**
     * Android needs this to recreate the Parcelable from a Parcel through the protected
     * constructor.
     */
    public static final Creator<SelectShopResponse> CREATOR = new Creator<SelectShopResponse>() {
        @Override
        public SelectShopResponse createFromParcel(Parcel in) {
            return new SelectShopResponse(in);
        }

        @Override
        public SelectShopResponse[] newArray(int size) {
            return new SelectShopResponse[size];
        }
    };
}
