package com.dravator.basic.dao.model.response.main;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class NewsVersionResponse extends BaseResponse {

    private String c;
    private String l;
    private List<String> s;

    public NewsVersionResponse() {
    }

    public String getC() {
        return c;
    }

    public String getL() {
        return l;
    }

    public List<String> getS() {
        return s;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(c);
        dest.writeString(l);
        dest.writeStringList(s);
    }

    protected NewsVersionResponse(Parcel in) {
        super(in);
        c = in.readString();
        l = in.readString();
        s = in.createStringArrayList();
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
