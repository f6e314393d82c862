/*
 * Generic response wrapper holding a code, a message and a typed payload, with named result codes;
 * isSuccess compares code against SUCCESS. Only mes and code are parceled, message first and then
 * code, so data is null in any instance rebuilt from a Parcel.
 */
package com.dravator.basic.common.base;

import android.os.Parcel;
import android.os.Parcelable;

public class BaseResponse3<T> implements Parcelable {

    public int code;
    public String mes;
    public T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
    public void setCode(int code) {
        this.code = code;
    }

    public void setMes(String mes) {
        this.mes = mes;
    }

    public int getCode() {
        return code;
    }

    public String getMes() {
        return mes;
    }

    /**
     * Only code 200 counts as success; EXPIRED, EMPTY and LIMIT are distinct codes that are not
     * success.
     */
    public boolean isSuccess() {
        return SUCCESS == code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void readFromParcel(Parcel in) {
        mes = in.readString();
        code = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mes);
        dest.writeInt(code);
    }

    public static final int SUCCESS = 200;
    public static final int EXPIRED = 200000;// 账号过期
    public static final int EMPTY = 200001;// 数据为空
    public static final int LIMIT = 200002;// 用量达到上限

    /**
     * The Creator uses the raw type, so the generic parameter does not travel in the parcel.
     */
    public static final Creator<BaseResponse3> CREATOR = new Creator<BaseResponse3>() {
        @Override
        public BaseResponse3 createFromParcel(Parcel in) {
            return new BaseResponse3(in);
        }

        @Override
        public BaseResponse3[] newArray(int size) {
            return new BaseResponse3[size];
        }
    };

    public BaseResponse3() {
    }

    public BaseResponse3(Parcel in) {
        mes = in.readString();
        code = in.readInt();
    }
}
