/*
 * Carries a list of strings through a Parcel after the base fields.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class QueryMessageByMediaBean extends BaseResponse {

    private List<String> list;

    public QueryMessageByMediaBean() {
    }

    public List<String> getList() {
        return list;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeStringList writes the size and each string; a null list is marked so that
        // createStringArrayList returns null on the reading side.
        dest.writeStringList(list);
    }

    protected QueryMessageByMediaBean(Parcel in) {
        super(in);
        // Reads the list at the same position it was written, right after the base fields.
        list = in.createStringArrayList();
    }

    public static final Creator<QueryMessageByMediaBean> CREATOR = new Creator<QueryMessageByMediaBean>() {
        @Override
        public QueryMessageByMediaBean createFromParcel(Parcel in) {
            return new QueryMessageByMediaBean(in);
        }

        @Override
        public QueryMessageByMediaBean[] newArray(int size) {
            return new QueryMessageByMediaBean[size];
        }
    };
}
