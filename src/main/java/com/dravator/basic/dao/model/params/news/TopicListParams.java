/*
 * Holds paging values and an optional keyword for requesting a list of topics. getMap adds page
 * number and page size on every call. It adds the keyword only when StringUtils.isEmpty reports it
 * as not empty. All three values are parcelled after the base fields, in the order pageNum,
 * pageSize, keyword.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.utils.StringUtils;
import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class TopicListParams extends BaseParam {

    private int pageNum;
    private int pageSize;
    private String keyword;

    public String getKeyword() {
        return keyword;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Page values are always sent, so an object never given them sends "0" for both, the int
        // default.
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        // The if has no braces and governs only the next put, so any statement added below it
        // would run regardless of the keyword.
        if (!StringUtils.isEmpty(keyword))
            map.put("keyword", keyword);
        return map;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(pageNum);
        dest.writeInt(pageSize);
        dest.writeString(keyword);
    }

    public TopicListParams() {
    }

    public TopicListParams(android.os.Parcel in) {
        // Must read in the same order writeToParcel writes: base fields, pageNum, pageSize,
        // keyword.
        super(in);
        pageNum = in.readInt();
        pageSize = in.readInt();
        keyword = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public static final Parcelable.Creator<TopicListParams> CREATOR = new Parcelable.Creator<TopicListParams>() {
        @Override
        public TopicListParams createFromParcel(Parcel source) {
            return new TopicListParams(source);
        }

        @Override
        public TopicListParams[] newArray(int size) {
            return new TopicListParams[size];
        }
    };
}
