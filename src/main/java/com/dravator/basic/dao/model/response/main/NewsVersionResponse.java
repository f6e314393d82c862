/*
 * Parcelable response built on BaseResponse that holds three long values: c, l and s.
 * writeToParcel writes the base part and then the three longs in the order c, l, s, and the
 * protected Parcel constructor must keep that order. CREATOR hands unparcelling to that
 * constructor.
 */
package com.dravator.basic.dao.model.response.main;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class NewsVersionResponse extends BaseResponse {

    private long c;
    private long l;
    private long s;

    public NewsVersionResponse() {
    }

    public long getC() {
        return c;
    }

    public long getL() {
        return l;
    }

    public long getS() {
        return s;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(c);
        dest.writeLong(l);
        dest.writeLong(s);
    }

    protected NewsVersionResponse(Parcel in) {
        super(in);
        // Each readLong takes the next 8 bytes, so swapping two reads would silently swap the
        // values rather than fail.
        c = in.readLong();
        l = in.readLong();
        s = in.readLong();
    }

    public static final Creator<NewsVersionResponse> CREATOR = new Creator<NewsVersionResponse>() {
        @Override
        public NewsVersionResponse createFromParcel(Parcel in) {
            return new NewsVersionResponse(in);
        }

        @Override
        public NewsVersionResponse[] newArray(int size) {
            return new NewsVersionResponse[size];
        }
    };
}
