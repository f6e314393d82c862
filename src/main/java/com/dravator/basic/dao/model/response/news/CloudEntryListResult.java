/*
 * Adds a page of cloud entries, with the current page number and the page total, on top of
 * BaseResponse. Parceling writes the base part first and then list, pageNum and pages. The Parcel
 * constructor reads them back in the same order after super(in).
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class CloudEntryListResult extends BaseResponse {

    private List<CloudEntryDetailResult> list;
    private int pageNum;
    private int pages;

    public CloudEntryListResult() {
    }

    public List<CloudEntryDetailResult> getList() {
        return list;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPages() {
        return pages;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base part has to come first, because the Parcel constructor calls super(in) before
        // reading its own fields. If these steps were swapped, the offsets would no longer line
        // up.
        super.writeToParcel(dest, flags);
        // writeTypedList writes a count and then each entry without its class name, which is why
        // the reader needs CloudEntryDetailResult.CREATOR. A null list is written as a count of -1
        // and read back as null.
        dest.writeTypedList(list);
        dest.writeInt(pageNum);
        dest.writeInt(pages);
    }

    protected CloudEntryListResult(Parcel in) {
        super(in);
        // Rebuilds each entry through CloudEntryDetailResult.CREATOR.
        list = in.createTypedArrayList(CloudEntryDetailResult.CREATOR);
        pageNum = in.readInt();
        pages = in.readInt();
    }

    public static final Creator<CloudEntryListResult> CREATOR = new Creator<CloudEntryListResult>() {
        @Override
        public CloudEntryListResult createFromParcel(Parcel in) {
            return new CloudEntryListResult(in);
        }

        @Override
        public CloudEntryListResult[] newArray(int size) {
            return new CloudEntryListResult[size];
        }
    };
}
