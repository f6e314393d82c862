/*
 * BaseResponse subclass that carries a list of NewsPropertiesBean and parcels it after the base
 * fields.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

import java.util.List;

public class NewsPropertiesResult extends BaseResponse {
    private List<NewsPropertiesBean> list;

    public NewsPropertiesResult() {
    }

    public List<NewsPropertiesBean> getList() {
        return list;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The beans are Serializable rather than Parcelable, so the untyped writeList is used.
        // Each element goes through writeValue, which serializes it.
        dest.writeList(list);
    }

    protected NewsPropertiesResult(Parcel in) {
        super(in);
        // readArrayList needs a class loader that can resolve NewsPropertiesBean as each element
        // is deserialized. The untyped ArrayList it returns is assigned straight to the typed
        // field.
        list = in.readArrayList(NewsPropertiesBean.class.getClassLoader());
    }

    public static final Creator<NewsPropertiesResult> CREATOR = new Creator<NewsPropertiesResult>() {
        @Override
        public NewsPropertiesResult createFromParcel(Parcel in) {
            return new NewsPropertiesResult(in);
        }

        @Override
        public NewsPropertiesResult[] newArray(int size) {
            return new NewsPropertiesResult[size];
        }
    };
}
