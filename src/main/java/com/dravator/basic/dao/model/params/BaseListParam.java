/*
 * Adds paging to BaseParam: getMap appends pageNum and pageSize to the shared map, and the parcel
 * form appends the two ints after BaseParam's versionName and salt.
 */
package com.dravator.basic.dao.model.params;

import android.os.Parcel;

import java.util.HashMap;

/**
 * BaseParam with paging: pageNum and pageSize go out as decimal text.
 */
public class BaseListParam extends BaseParam {

    private int pageNum;
    private int pageSize;

    public BaseListParam() {
    }

    @Override
    public HashMap<String, String> getMap() {
        // Fills the inherited map first; the return value is ignored because it is this same map
        // field.
        super.getMap();
        // Unset fields are 0 and go out as "0"; with pageNum 2 and pageSize 20 the map gains "2"
        // and "20".
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        return map;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(pageNum);
        dest.writeInt(pageSize);
    }

    /**
     * Reads must match writeToParcel's order: base strings first, then pageNum, then pageSize.
     */
    public BaseListParam(Parcel in) {
        super(in);
        pageNum = in.readInt();
        pageSize = in.readInt();
    }

    public static final Creator<BaseListParam> CREATOR = new Creator<BaseListParam>() {
        @Override
        public BaseListParam createFromParcel(Parcel in) {
            return new BaseListParam(in);
        }

        @Override
        public BaseListParam[] newArray(int size) {
            return new BaseListParam[size];
        }
    };
}
