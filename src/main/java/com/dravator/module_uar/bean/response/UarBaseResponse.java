/*
 * Holds the fields every response shares: a success flag, a response code and text, plus status,
 * message and a raw data string. It serves both as a Parcelable and as a plain Gson-mapped object.
 * GetHotSearchListResponse and GetMediaListResponse call its parcel methods first and then append
 * their own list.
 */
package com.dravator.module_uar.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

public class UarBaseResponse implements Parcelable {
    public boolean _success;
    public int _responseCode;
    public String _response;

    public int status;
    public String message;
    public String data;


    public UarBaseResponse() {

    }

    /**
     * Read order must match writeToParcel: success as a byte, where any nonzero value means true,
     * then code, response, status, message and data.
     */
    public UarBaseResponse(Parcel in) {
        _success = true;
        _success = in.readByte() != 0;
        _responseCode = in.readInt();
        _response = in.readString();
        status = in.readInt();
        message = in.readString();
        data = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (_success ? 1 : 0));
        dest.writeInt(_responseCode);
        dest.writeString(_response);

        dest.writeInt(status);
        dest.writeString(message);
        dest.writeString(data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UarBaseResponse> CREATOR = new Creator<UarBaseResponse>() {
        @Override
        public final UarBaseResponse createFromParcel(Parcel in) {
            return new UarBaseResponse(in);
        }

        @Override
        public final UarBaseResponse[] newArray(int size) {
            return new UarBaseResponse[size];
        }
    };
}
