/*
 * Response model with a message and a numeric status, built on MResponse's success flag, response
 * code and raw response. It is Parcelable: five fields are written in a fixed order that both the
 * Parcel constructor and readFromParcel read back. Success means status 200.
 */
package com.dravator.basic.common.base;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class BaseResponse extends MResponse implements Parcelable{
    public String msg;
    public int status;

    public boolean isSuccess() {
        return 200 == status;
    }

    public boolean isUsInvalid() {
        // True only when msg is "415" and status is 500 together; "415" with status 200 gives
        // false.
        return TextUtils.equals("415",msg) && status == 500;
    }

    /**
     * Keeps the inherited _success flag and status in step; statusError sets status to 0, which
     * isSuccess reports as failure.
     */
    public void statusOK() {
        _success = true;
        status = 200;
    }

    public void statusError() {
        _success = false;
        status = 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must read in exactly the order writeToParcel writes: success byte, response code, response,
     * msg, then status.
     */
    public void readFromParcel(Parcel in) {
        _success = in.readByte() != 0x00;
        _responseCode = in.readInt();
        _response = in.readString();
        msg = in.readString();
        status = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean is stored as one byte, 1 for true and 0 for false; any nonzero byte reads
        // back as true.
        dest.writeByte((byte) (_success ? 0x01 : 0x00));
        dest.writeInt(_responseCode);
        dest.writeString(_response);
        dest.writeString(msg);
        dest.writeInt(status);
    }

    public static final Creator<BaseResponse> CREATOR = new Creator<BaseResponse>() {
        @Override
        public BaseResponse createFromParcel(Parcel in) {
            return new BaseResponse(in);
        }

        @Override
        public BaseResponse[] newArray(int size) {
            return new BaseResponse[size];
        }
    };

    private static String sourceSafeString(Parcel in) {
        return in.readString();
    }

    public BaseResponse() {
    }

    public BaseResponse(Parcel in) {
        _success = in.readByte() != 0x00;
        _responseCode = in.readInt();
        _response = sourceSafeString(in);
        msg = sourceSafeString(in);
        status = in.readInt();
    }
}
