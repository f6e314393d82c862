/*
 * Holds a list of MediaBean items and round-trips it through a Parcel after the base fields.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class PaiResult extends BaseResponse {

    private List<MediaBean> list;

    public PaiResult() {
    }

    public List<MediaBean> getList() {
        return list;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeValue writes the list as a generic list, and each MediaBean inside with its class
        // name followed by its own writeToParcel output.
        dest.writeValue(list);
    }

    protected PaiResult(Parcel in) {
        super(in);
        // The class loader lets readValue find MediaBean by name when rebuilding each element.
        list = (List<MediaBean>) in.readValue(getClass().getClassLoader());
    }

    public static final Creator<PaiResult> CREATOR = new Creator<PaiResult>() {
        @Override
        public PaiResult createFromParcel(Parcel in) {
            return new PaiResult(in);
        }

        @Override
        public PaiResult[] newArray(int size) {
            return new PaiResult[size];
        }
    };
}
