/*
 * Holds one page of VodProgramBean entries plus its page number, and carries them through a Parcel
 * after the superclass's fields. The parcel constructor must read fields in the same order that
 * writeToParcel writes them.
 */
package com.dravator.basic.dao.model.response.rtf;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class VodProgramListResult extends BaseResponse {

    private List<VodProgramBean> list;
    private int pageNum;

    public VodProgramListResult() {
    }

    public List<VodProgramBean> getList() {
        return list;
    }

    public int getPageNum() {
        return pageNum;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList stores the count and then each element without its class name, so the
        // reader must supply VodProgramBean.CREATOR. A null list is written as count -1 and is
        // read back as null.
        dest.writeTypedList(list);
        dest.writeInt(pageNum);
    }

    protected VodProgramListResult(Parcel in) {
        super(in);
        list = in.createTypedArrayList(VodProgramBean.CREATOR);
        pageNum = in.readInt();
    }

    public static final Creator<VodProgramListResult> CREATOR = new Creator<VodProgramListResult>() {
        @Override
        public VodProgramListResult createFromParcel(Parcel in) {
            return new VodProgramListResult(in);
        }

        @Override
        public VodProgramListResult[] newArray(int size) {
            return new VodProgramListResult[size];
        }
    };
}
