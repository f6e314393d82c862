/*
 * BaseResponse subclass that holds a list of NewsItemBean and parcels it after the base fields.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class NewsVideoListResult extends BaseResponse {

    // the video tab's rows (news/fragment/VideoFragment)
    private List<NewsItemBean> list;

    public List<NewsItemBean> getList() {
        return list;
    }

    public NewsVideoListResult() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeList stores each element together with its class name through writeValue, which is
        // why the reader below passes NewsItemBean's class loader.
        dest.writeList(this.list);
    }

    protected NewsVideoListResult(Parcel in) {
        super(in);
        // The list is created before readList fills it, so after unparceling it is never null. A
        // list that was null when written reads back as an empty list.
        this.list = new ArrayList<NewsItemBean>();
        in.readList(this.list, NewsItemBean.class.getClassLoader());
    }

    public static final Creator<NewsVideoListResult> CREATOR = new Creator<NewsVideoListResult>() {
        @Override
        public NewsVideoListResult createFromParcel(Parcel in) {
            return new NewsVideoListResult(in);
        }

        @Override
        public NewsVideoListResult[] newArray(int size) {
            return new NewsVideoListResult[size];
        }
    };
}
