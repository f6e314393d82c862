/*
 * Extends the base reply with the EPGBean entries of a guide listing. The base fields are
 * parcelled first, then the list as a typed list rebuilt through EPGBean.CREATOR.
 */
package com.dravator.basic.dao.model.response.rtf;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class EPGResult extends BaseResponse {

    private List<EPGBean> list;

    public EPGResult() {
    }

    public List<EPGBean> getList() {
        return list;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Each entry is written by EPGBean.writeToParcel, so a field added there travels in this
        // list without changes here.
        dest.writeTypedList(list);
    }

    protected EPGResult(Parcel in) {
        super(in);
        // A null list was written as count -1 and reads back as null, so callers of getList must
        // allow for null.
        list = in.createTypedArrayList(EPGBean.CREATOR);
    }

    public static final Creator<EPGResult> CREATOR = new Creator<EPGResult>() {
        @Override
        public EPGResult createFromParcel(Parcel in) {
            return new EPGResult(in);
        }

        @Override
        public EPGResult[] newArray(int size) {
            return new EPGResult[size];
        }
    };
}
