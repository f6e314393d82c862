/*
 * Holds a list of MediaGroupItemBean entries and round-trips it through a Parcel after the base
 * fields.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class MediaGroupListResult extends BaseResponse {

    private List<MediaGroupItemBean> list;

    public MediaGroupListResult() {
    }

    public List<MediaGroupItemBean> getList() {
        return list;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeList writes each element with writeValue; the items are Serializable rather than
        // Parcelable, so each is stored in serialized form.
        dest.writeList(list);
    }

    protected MediaGroupListResult(Parcel in) {
        super(in);
        // The item class's loader lets readArrayList resolve the serialized elements; the returned
        // ArrayList holds MediaGroupItemBean objects because only those were written.
        list = in.readArrayList(MediaGroupItemBean.class.getClassLoader());
    }

    public static final Creator<MediaGroupListResult> CREATOR = new Creator<MediaGroupListResult>() {
        @Override
        public MediaGroupListResult createFromParcel(Parcel in) {
            return new MediaGroupListResult(in);
        }

        @Override
        public MediaGroupListResult[] newArray(int size) {
            return new MediaGroupListResult[size];
        }
    };
}
