/*
 * Same contract as BaseResponse, but with fields named message and code. Code 200 means success,
 * and statusOK sets both the inherited flag and the code. Parceling writes the success byte,
 * response code, raw response, message and code in that order. Unlike BaseResponse, it has no
 * statusError.
 */
package com.dravator.basic.common.base;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class BaseResponse2 extends MResponse implements Parcelable{
    public String message;
    public int code;

    public boolean isSuccess() {
        return 200 == code;
    }

    public boolean isUsInvalid() {
        // True only when message equals "415" and code is 500.
        return TextUtils.equals("415",message) && code == 500;
    }

    public void statusOK() {
        _success = true;
        code = 200;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads the same five values in the order writeToParcel writes them; changing one order
     * without the other shifts every later field.
     */
    public void readFromParcel(Parcel in) {
        _success = in.readByte() != 0x00;
        _responseCode = in.readInt();
        _response = in.readString();
        message = in.readString();
        code = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (_success ? 0x01 : 0x00));
        dest.writeInt(_responseCode);
        dest.writeString(_response);
        dest.writeString(message);
        dest.writeInt(code);
    }

    public static final Creator<BaseResponse2> CREATOR = new Creator<BaseResponse2>() {
        @Override
        public BaseResponse2 createFromParcel(Parcel in) {
            return new BaseResponse2(in);
        }

        @Override
        public BaseResponse2[] newArray(int size) {
            return new BaseResponse2[size];
        }
    };

    public BaseResponse2() {
    }

    public BaseResponse2(Parcel in) {
        _success = in.readByte() != 0x00;
        _responseCode = in.readInt();
        _response = in.readString();
        message = in.readString();
        code = in.readInt();
    }
}
