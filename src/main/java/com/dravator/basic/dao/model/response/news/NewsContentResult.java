/*
 * Holds one page of NewsItemBean results plus paging numbers, a version, a save time and a channel
 * id, on top of the common response fields. The no-arg constructor calls statusOK() before
 * anything else. clone returns a copy of the object, and noMoreData works out from pages and
 * pageNum whether the last page has been reached. Parcel writing puts the base fields first, then
 * this class's fields in one fixed order, which both the Parcel constructor and readFromParcel
 * read back.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class NewsContentResult extends BaseResponse implements Cloneable {
    // 导航条起始位置
    private int navigateFirstPage;

    // 导航条结束位置
    private int navigateLastPage;

    // 页码
    private int pageNum;

    // 每页的数量
    private int pageSize;

    // 总页数
    private int pages;

    // 总记录数
    private int total;

    // 预设的Json大小
    private int jsonPresetSize;

    // 版本号
    private long version;

    private List< NewsItemBean > list;

    /**
     * Stored as a long and moved through the Parcel right after the news list; this class only
     * holds the value.
     */
    private long saveTime;

    private String channelId;

    public NewsContentResult() {
        statusOK();
    }

    @Override
    public Object clone() {
        Object result;
        try {
            result = super.clone();
        } catch (CloneNotSupportedException e) {
            result = new NewsContentResult();
        }
        return result;
    }

    public String getChannelId() {
        return channelId;
    }

    public int getJsonPresetSize() {
        return jsonPresetSize;
    }

    public List< NewsItemBean > getList() {
        return list;
    }

    public int getNavigateFirstPage() {
        return navigateFirstPage;
    }

    public int getNavigateLastPage() {
        return navigateLastPage;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getPages() {
        return pages;
    }

    public long getSaveTime() {
        return saveTime;
    }

    public int getTotal() {
        return total;
    }

    public long getVersion() {
        return version;
    }

    /**
     * True only when pageNum is not 0, pages is at most pageNum, and the pair is not pages 0 with
     * pageNum 1. Examples: pages 3 with pageNum 3 gives true, pages 3 with pageNum 2 gives false,
     * pages 0 with pageNum 1 gives false, pages 0 with pageNum 2 gives true, and pageNum 0 always
     * gives false.
     */
    public boolean noMoreData() {
        return !(pages == 0 && pageNum == 1) && pages <= pageNum && pageNum != 0;
    }

    @Override
    public void readFromParcel(Parcel in) {
        super.readFromParcel(in);
        navigateFirstPage = in.readInt();
        navigateLastPage = in.readInt();
        pageNum = in.readInt();
        pageSize = in.readInt();
        pages = in.readInt();
        total = in.readInt();
        jsonPresetSize = in.readInt();
        version = in.readLong();
        list = in.createTypedArrayList(NewsItemBean.CREATOR);
        saveTime = in.readLong();
        channelId = in.readString();
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setJsonPresetSize(int jsonPreMobileSize) {
        this.jsonPresetSize = jsonPreMobileSize;
    }

    public void setList(List< NewsItemBean > list) {
        this.list = list;
    }

    public void setNavigateFirstPage(int navigateFirstPage) {
        this.navigateFirstPage = navigateFirstPage;
    }

    public void setNavigateLastPage(int navigateLastPage) {
        this.navigateLastPage = navigateLastPage;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setSaveTime(long saveTime) {
        this.saveTime = saveTime;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(navigateFirstPage);
        dest.writeInt(navigateLastPage);
        dest.writeInt(pageNum);
        dest.writeInt(pageSize);
        dest.writeInt(pages);
        dest.writeInt(total);
        dest.writeInt(jsonPresetSize);
        dest.writeLong(version);
        dest.writeTypedList(list);
        dest.writeLong(saveTime);
        dest.writeString(channelId);
    }

    public NewsContentResult(Parcel in) {
        // super(in) has to run first because the base fields come before this class's fields in
        // the Parcel.
        super(in);
        navigateFirstPage = in.readInt();
        navigateLastPage = in.readInt();
        pageNum = in.readInt();
        pageSize = in.readInt();
        pages = in.readInt();
        total = in.readInt();
        jsonPresetSize = in.readInt();
        version = in.readLong();
        list = in.createTypedArrayList(NewsItemBean.CREATOR);
        saveTime = in.readLong();
        channelId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator< NewsContentResult > CREATOR = new Creator< NewsContentResult >() {

        @Override
        public NewsContentResult createFromParcel(Parcel in) {
            return new NewsContentResult(in);
        }

        @Override
        public NewsContentResult[] newArray(int size) {
            return new NewsContentResult[size];
        }
    };
}
