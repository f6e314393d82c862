/*
 * Parcelable response built on BaseResponse with one string, runType. writeToParcel writes the
 * base part and then runType. The protected Parcel constructor reads them back in that order, and
 * CREATOR routes unparcelling to it. A null runType is written and read back as null, since
 * writeString and readString both handle null.
 */
package com.dravator.basic.dao.model.response.main;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class RunTypeJsonResponse extends BaseResponse {

    private String runType;

    public RunTypeJsonResponse() {
    }

    public String getRunType() {
        return runType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(runType);
    }

    protected RunTypeJsonResponse(Parcel in) {
        super(in);
        runType = in.readString();
    }

    public static final Creator<RunTypeJsonResponse> CREATOR = new Creator<RunTypeJsonResponse>() {
        @Override
        public RunTypeJsonResponse createFromParcel(Parcel in) {
            return new RunTypeJsonResponse(in);
        }

        @Override
        public RunTypeJsonResponse[] newArray(int size) {
            return new RunTypeJsonResponse[size];
        }
    };
}
