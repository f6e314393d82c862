/*
 * Adds a settable page number to BaseResponse and passes both through an Android Parcel, base
 * fields first and pageNum last.
 */
package com.dravator.basic.dao.model.response.live;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class LiveReportListResult extends BaseResponse {

    private int pageNum;

    public LiveReportListResult() {
    }

    public int getPageNum() {
        return pageNum;
    }

    /**
     * Stores any int as given, with no range check.
     */
    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Must stay after super.writeToParcel. The Parcel constructor reads the base fields
        // through super(in) and only then this int, so moving it would misalign the base fields on
        // read.
        dest.writeInt(pageNum);
    }

    protected LiveReportListResult(Parcel in) {
        super(in);
        pageNum = in.readInt();
    }

    public static final Creator<LiveReportListResult> CREATOR = new Creator<LiveReportListResult>() {
        @Override
        public LiveReportListResult createFromParcel(Parcel in) {
            return new LiveReportListResult(in);
        }

        @Override
        public LiveReportListResult[] newArray(int size) {
            return new LiveReportListResult[size];
        }
    };
}
