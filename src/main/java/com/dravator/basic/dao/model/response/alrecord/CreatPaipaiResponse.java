/*
 * Extends BaseResponse with a single id string and parcels it after the base fields.
 */
package com.dravator.basic.dao.model.response.alrecord;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

/** The created post: its id, by which it is then published. */
public class CreatPaipaiResponse extends BaseResponse {

    private String id;

    public CreatPaipaiResponse() {
    }

    public String getId() {
        return id;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The id is written after the base fields, so the Parcel constructor must read it only
        // after super(in); a null id reads back as null.
        dest.writeString(id);
    }

    protected CreatPaipaiResponse(Parcel in) {
        super(in);
        id = in.readString();
    }

    /**
     * Android uses this to rebuild the object, with its id, from a Parcel.
     */
    public static final Creator<CreatPaipaiResponse> CREATOR = new Creator<CreatPaipaiResponse>() {
        @Override
        public CreatPaipaiResponse createFromParcel(Parcel in) {
            return new CreatPaipaiResponse(in);
        }

        @Override
        public CreatPaipaiResponse[] newArray(int size) {
            return new CreatPaipaiResponse[size];
        }
    };
}
